/*
 * Shows the first rating prompt, which asks whether the user likes the app and sends them to one
 * of two follow-up dialogs. Callers must set callback, uuid and api before showing it. Creating
 * the dialog marks the prompt as shown in InAppRatingController and logs a view event. Yes opens
 * InAppRatingAskForRateDialog, and no opens InAppRatingAskFeedbackDialog. Both receive the same
 * uuid and callback, so the callback runs in the follow-up dialog and never here.
 */
package com.valnetro.android.patient.inapprating.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingNoLikeUsButtonClick
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingPopUpView
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingYesLikeButtonClick
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.inapprating.InAppRatingController
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import java.util.Date

class InAppRatingFirstStepDialog : DialogFragment() {
    lateinit var callback: () -> Unit
    lateinit var uuid: String
    /**
     * This class does not call it; it is only passed on to the feedback dialog.
     */
    lateinit var api: PatientDataSource

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A copy the system restores has none of these fields, so it closes.
        if (savedInstanceState != null && !::callback.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        require(::callback.isInitialized) { "Callback must be initialized" }
        require(::uuid.isInitialized) { "uuid must be initialized" }
        require(::api.isInitialized) { "api must be initialized" }

        // The prompt is marked as shown as soon as it is created, before the user picks anything.
        InAppRatingController(requireContext()).setShown(true)
        trackPopupView()

        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.greeting_in_app_rating))
        builder.setPositiveButton(getString(R.string.rating_yes)) { _, _ ->
            trackYes()
            // If there is no fragment manager, no follow-up dialog opens and the callback is never
            // run.
            fragmentManager?.let {
                // withUuid comes before withCallback because withCallback returns plain
                // DialogFragment, which has no withUuid.
                InAppRatingAskForRateDialog()
                        .withUuid(uuid)
                        .withCallback(callback)
                        .show(it, "rate_us_dialog")
            }
        }
        builder.setNegativeButton(getString(R.string.rating_no)) { _dialog, _ ->
            trackNo()
            fragmentManager?.let {
                // Only the feedback path needs api, so only this chain passes it on.
                InAppRatingAskFeedbackDialog()
                        .withUuid(uuid)
                        .withApi(api)
                        .withCallback(callback)
                        .show(it, "feedback_dialog")
            }
        }
        val dialog = builder.create()
        // Outside touches cannot close the prompt, so the flow goes on through a button.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Because this returns DialogFragment, withUuid and withApi must be chained before it.
     */
    fun withCallback(function: () -> Unit): DialogFragment {
        this.callback = function
        return this
    }

    fun withUuid(uuid: String): InAppRatingFirstStepDialog {
        this.uuid = uuid
        return this
    }

    fun withApi(api: PatientDataSource): InAppRatingFirstStepDialog {
        this.api = api
        return this
    }

    private fun trackNo() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingNoLikeUsButtonClick(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    private fun trackYes() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingYesLikeButtonClick(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    /**
     * Sends the view event with the same uuid that the follow-up dialogs use, so every event in
     * one flow shares that identifier.
     */
    private fun trackPopupView() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingPopUpView(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }
}
