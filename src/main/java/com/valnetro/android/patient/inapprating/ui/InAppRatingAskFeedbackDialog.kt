/*
 * Asks the user for written feedback in an AlertDialog and sends it through
 * PatientDataSource.saveUserAppFeedback. The caller must set callback, uuid and api with the with*
 * methods before the dialog is created; onCreateDialog checks them, builds the text field and
 * buttons, and onStart ties the send button's enabled state to the text. Submitting locks the
 * controls and runs the request on the io scheduler, with results handled on the main thread. On
 * success it tracks exit, runs the callback and dismisses; on failure it unlocks the controls and
 * shows a toast. The pending request lives in compositeDisposable, which onDismiss clears.
 */
package com.valnetro.android.patient.inapprating.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingFeedbackCloseButtonClick
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingFeedbackEnter
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingFeedbackExit
import com.valnetro.android.patient._tracking.events.inapprating.InAppRatingFeedbackSubmitButtonClick
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.inapprating.data.UserFeedbackItem
import com.valnetro.android.patient.inapprating.data.UserFeedbackItemPayloadWrapper
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.utils.afterTextChanged
import com.valnetro.android.patient.utils.dpToPixel
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

class InAppRatingAskFeedbackDialog() : DialogFragment() {

  /**
   * Holds the submit request so onDismiss can dispose it.
   */
  private val compositeDisposable = CompositeDisposable()
  /**
   * Set only in onCreateDialog; getSendButton and getCancelButton read it, so none of the button
   * helpers may run before the dialog is built.
   */
  private lateinit var dialog: AlertDialog
  /**
   * Called after both a cancel and a successful submit; whether it is set also tells a restored
   * instance apart in onCreateDialog.
   */
  private lateinit var callback: Function0<Unit>
  private lateinit var uuid: String
  private lateinit var api: PatientDataSource
  private lateinit var feedbackArea: EditText

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // A copy the system restores has none of these fields, so it closes.
    if (savedInstanceState != null && !::callback.isInitialized) {
      dismissAllowingStateLoss()
      return super.onCreateDialog(savedInstanceState)
    }

    /** all properties must be set before the dialog is created */
    if (!::callback.isInitialized) {
      throw IllegalArgumentException("Callback must be initialized")
    }
    if (!::uuid.isInitialized) {
      throw IllegalArgumentException("uuid must be initialized")
    }
    if (!::api.isInitialized) {
      throw IllegalArgumentException("api must be initialized")
    }

    // Tracked only after the checks above, so uuid is set, and once per dialog creation.
    trackFeedbackEnter()

    FirebaseCrashlytics.getInstance().setCustomKey("uuid in feedbackdialog (iar)", uuid)

    // Built before the dialog because setView and the button listeners both use it; it is limited
    // to 5 lines, with 32dp horizontal and 16dp vertical padding.
    feedbackArea = EditText(requireContext()).apply {

        hint = resources.getString(R.string.hint_write_feedback)
        maxLines = 5
        setPadding(
          32.dpToPixel(),
          16.dpToPixel(),
          32.dpToPixel(),
          16.dpToPixel()
        )
      }

    return activity?.let {

      val builder = AlertDialog.Builder(it)

      builder.apply {

        setTitle(getString(R.string.give_us_feedback))
        // A null listener here, with the real listener attached in the show listener below,
        // replaces AlertDialog's default handling, which would close the dialog on every tap.
        setPositiveButton(getString(R.string.feedback_save), null)
        // The negative button keeps the default dismiss; close and exit are tracked before the
        // callback runs.
        setNegativeButton(getString(R.string.feedback_cancel)) { dialog, _ ->
          trackFeedbackClose()
          trackFeedbackExit()
          callback.invoke()
        }
        setView(feedbackArea)
      }

      dialog = builder.create()

      // Only taps outside the dialog are blocked here; other ways of cancelling are not changed.
      dialog.setCanceledOnTouchOutside(false)

      /** the send button validates the feedback itself,
       * so an empty submission keeps the dialog open */
      dialog.setOnShowListener {

        val button = getSendButton()
        button.setOnClickListener {

          // onStart already disables the button for blank text, so this toast is a second guard
          // for empty input.
          if (feedbackArea.text.toString().isEmpty()) {

            Toast.makeText(
              requireContext(),
              getString(R.string.feedback_validation_no_empty),
              Toast.LENGTH_LONG
            ).show()
          }

          else {

            submitFeedback()
          }
        }
      }

      // The let block yields the dialog; with no activity the elvis branch throws instead.
      dialog
    } ?: throw IllegalStateException("Activity cannot be null")
  }

  private fun submitFeedback() {

    // Locking the controls first stops a second tap from starting another request while one is
    // pending.
    disableAll()

    // The submit event is tracked when the subscription starts, not when the save succeeds.
    val disposable: Disposable = this.api
      .saveUserAppFeedback(createFeedbackPayload())
      .doOnSubscribe { trackSubmitFeedback() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(

        {

          // Dismissing triggers onDismiss, which clears the finished subscription.
          trackFeedbackExit()
          callback()
          dismiss()
        },

        {
          e ->
          e.printStackTrace()
          // The typed text is kept and the controls are unlocked, so the user can retry.
          enableAll()
          Toast.makeText(
            requireContext(),
            composeErrorMsg(),
            Toast.LENGTH_LONG
          ).show()
        }
      )

    compositeDisposable.add(disposable)
  }


  private fun createFeedbackPayload(): UserFeedbackItemPayloadWrapper {

    // The text is sent as typed, without trimming.
    val feedbackText = feedbackArea.text.toString()

    return UserFeedbackItem
      .createPayload(this.requireContext(), feedbackText)
  }

  private fun composeErrorMsg(): String {
    // Joins the two strings with ", ", e.g. an unexpected-error text A and a retry text B give "A,
    // B".
    return "${getString(R.string.error_message_unexpected)}, ${getString(R.string.retry)}"
  }

  /** disable all on AlertDialog. helper function */
  private fun disableAll() {

    disableSendButton()
    getCancelButton().isEnabled = false
    feedbackArea.isEnabled = false
  }

  /** revert effect of disableAll(). helper function */
  private fun enableAll() {

    // Re-enables send without checking the text; this is only reached after a submit, which
    // required non-empty text.
    getSendButton().isEnabled = true
    feedbackArea.isEnabled = true
    getCancelButton().isEnabled = true
  }

  override fun onStart() {

    // DialogFragment shows the dialog in super.onStart, so the AlertDialog buttons exist only
    // after this call.
    super.onStart()

    /** disable button by default */
    disableSendButton()

    /** enable or disable button depending on edittext's emptyness */
    feedbackArea.afterTextChanged {

      getSendButton().apply {

        // For example, "  " disables the button and "ok" enables it.
        isEnabled = it.isNotBlank()
      }
    }
  }

  private fun disableSendButton() {

    getSendButton().isEnabled = false
  }

  private fun getSendButton(): Button {

    return dialog.getButton(AlertDialog.BUTTON_POSITIVE)
  }

  private fun getCancelButton(): Button {

    return dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Disposes a pending save so its success or error handler does not run after the dialog is
    // gone.
    this.compositeDisposable.clear()
  }

  /** DSL initializers */
  fun withCallback(function: () -> Unit): DialogFragment {

    // This returns DialogFragment, so chained calls to withUuid or withApi have to come before
    // withCallback.
    this.callback = function
    return this
  }

  fun withUuid(uuid: String): InAppRatingAskFeedbackDialog {

    this.uuid = uuid
    return this
  }

  fun withApi(api: PatientDataSource): InAppRatingAskFeedbackDialog {

    this.api = api
    return this
  }

  /** tracking */
  private fun trackFeedbackClose() {

    // Each tracking helper creates a new CasparTracking and stamps the event with the shared uuid
    // and the current time as ISO UTC text.
    CasparTracking(requireContext())
      .trackEvent(
        InAppRatingFeedbackCloseButtonClick(
          eventMeta = EventMeta(
            uuid = uuid,
            timestamp = Date().getISOOffsetDateTimeTextAsUTC()
          )
        )
      )
  }

  private fun trackSubmitFeedback() {

    CasparTracking(requireContext())
      .trackEvent(
        InAppRatingFeedbackSubmitButtonClick(
          eventMeta = EventMeta(
            uuid = uuid,
            timestamp = Date().getISOOffsetDateTimeTextAsUTC()
          )
        )
      )
  }

  private fun trackFeedbackEnter() {

    CasparTracking(requireContext())
      .trackEvent(
        InAppRatingFeedbackEnter(
          eventMeta = EventMeta(
            uuid = uuid,
            timestamp = Date().getISOOffsetDateTimeTextAsUTC()
          )
        )
      )
  }

  private fun trackFeedbackExit() {

    CasparTracking(requireContext())
      .trackEvent(
        InAppRatingFeedbackExit(
          eventMeta = EventMeta(
            uuid = uuid,
            timestamp = Date().getISOOffsetDateTimeTextAsUTC()
          )
        )
      )
  }
}
