/*
 * Shows the second rating prompt, an AlertDialog that asks the user to rate the app and offers
 * yes, no and later buttons. Callers must set callback and uuid through withUuid and withCallback
 * before showing it, and onCreateDialog checks both. Creating the dialog logs an open event, and
 * each button logs its click through CasparTracking with an EventMeta of uuid and the current UTC
 * time, then runs callback. Yes also starts the intent from openGooglePlayIntent, and later also
 * asks InAppRatingController to delay the next display.
 */
package com.valnetro.android.patient.inapprating.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingLaterButtonClick
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingNoRatingButtonClick
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingPopUpOpenStoreView
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingPopUpStoreRatingClose
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingYesRatingButtonClick
import com.valnetro.android.patient.core.googleplay.openGooglePlayIntent
import com.valnetro.android.patient.inapprating.InAppRatingController
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import java.util.Date

class InAppRatingAskForRateDialog : DialogFragment() {
    /**
     * Run once by whichever button is pressed, so the caller learns that the flow ended.
     */
    lateinit var callback: () -> Unit
    /**
     * Read by every tracking helper, including the one called during onCreateDialog, so it must be
     * set before the dialog is shown.
     */
    lateinit var uuid: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A copy the system restores has none of these fields, so it closes.
        if (savedInstanceState != null && !::callback.isInitialized) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        // A new instance that was shown without these setters fails here with
        // IllegalArgumentException.
        require(::callback.isInitialized) { "Callback must be initialized" }
        require(::uuid.isInitialized) { "uuid must be initialized" }
        // Each creation that passes the checks logs one open event, before any button is pressed.
        trackPopupEnter()

        val pageContext = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(pageContext)
        builder.setMessage(getString(R.string.rate_us_google_play))
        builder.setPositiveButton(getString(R.string.rating_yes)) { _, _ ->
            trackYes()
            // The callback runs before the store intent is started.
            callback()
            startActivity(openGooglePlayIntent(requireContext()))
        }
        builder.setNegativeButton(getString(R.string.rating_no)) { dialog, _ ->
            trackClose()
            dialog.dismiss()
            callback()
        }
        builder.setNeutralButton(getString(R.string.rating_later)) { _dialog, _ ->
            trackLater()
            // Later logs two events, the later click and the pop-up close, while yes and no log
            // only their click event.
            trackPopupExit()
            InAppRatingController(requireContext()).delayDisplay()
            Toast.makeText(requireContext(), getString(R.string.ok_remind_2_weeks), Toast.LENGTH_SHORT).show()
            callback()
        }
        val dialog = builder.create()
        // Only outside touches are blocked; the back key follows the fragment's cancelable
        // setting.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * This returns the base DialogFragment type, so in a call chain withUuid must come first, as
     * the first-step dialog does.
     */
    fun withCallback(function: () -> Unit): DialogFragment {
        this.callback = function
        return this
    }

    fun withUuid(uuid: String): InAppRatingAskForRateDialog {
        this.uuid = uuid
        return this
    }

    /**
     * All five helpers follow the same pattern: take a fresh timestamp, build EventMeta(uuid,
     * date), and send one event through a new CasparTracking.
     */
    private fun trackYes() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingYesRatingButtonClick(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    private fun trackClose() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingNoRatingButtonClick(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    private fun trackLater() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingLaterButtonClick(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    private fun trackPopupExit() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingPopUpStoreRatingClose(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }

    private fun trackPopupEnter() {
        val date = Date().getISOOffsetDateTimeTextAsUTC()
        val meta = EventMeta(uuid, date)
        val e = InAppRatingPopUpOpenStoreView(eventMeta = meta)
        CasparTracking(requireContext()).trackEvent(e)
    }
}
