package com.valnetro.android.patient.skipdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.R

/**
 * This class represents the fragment that shows a dialog
 * once a patient presses the skip arrow. The point of this
 * is to confirm that the patient really wants to skip.
 *
 */
class SkipDialog : DialogFragment() {

    // Visual elements
    @BindView(R.id.header) lateinit var header: TextView
    @BindView(R.id.subheader) lateinit var subheader: TextView
    @BindView(R.id.skip) lateinit var skipButton: Button

    // Payload
    lateinit var mode: Mode
    /**
     * Both payload fields are set only through create(); after process recreation the fragment is
     * rebuilt without them, so reading mode or onNext would throw.
     */
    lateinit var onNext: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_skip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        // Each mode supplies a full set of header, content and button texts.
        when(mode) {
            Mode.SKIP_EXERCISE -> {
                header.text = resources.getString(R.string.skip_dialog_header)
                subheader.text = resources.getString(R.string.skip_dialog_content)
                skipButton.text = resources.getString(R.string.button_skip)
            }

            Mode.EXIT_TRAINING -> {
                header.text = resources.getString(R.string.exit_dialog_header)
                subheader.text = resources.getString(R.string.exit_dialog_content)
                skipButton.text = resources.getString(R.string.exit_dialog_exit)
            }
        }
    }

    /**
     * This method removes the fragment once the close button has been pressed.
     */
    @OnClick(R.id.close)
    fun onClose() {
        // Closing behaves exactly like cancelling and never calls onNext.
        onCancel()
    }

    /**
     * This method handles the skip action for the exercise. It dismisses the
     * dialog once the action has been done.
     */
    @OnClick(R.id.skip)
    fun onSkip() {
        // The callback runs before dismissal, so it still executes while the dialog is attached.
        onNext()
        dismiss()
    }

    /**
     * This method removes the fragment once the cancel button has been pressed.
     */
    @OnClick(R.id.cancel)
    fun onCancel() {
        dismiss()
    }

    /**
     * This method removes the fragment once it gets paused.
     */
    override fun onPause() {
        // Dismissing on pause means the dialog never survives backgrounding or recreation, which
        // avoids restoring it with uninitialized payload fields.
        dismiss()
        super.onPause()
    }

    /**
     * This method changes the style of this dialog so that it is
     * displayed without a frame.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before super.show creates the dialog, otherwise it has no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)
        super.show(manager, tag)
    }

    /**
     * This enum class defines all the possible ways the dialog can behave.
     */
    enum class Mode {
        SKIP_EXERCISE,
        EXIT_TRAINING
    }

    companion object {
        /**
         * This method creates a new dialog from the given passed arguments.
         *
         * @param mode the mode defining the message to present to the patient
         *
         * @returns a new instance of SkipDialog
         */
        fun create(mode: Mode, onNext: () -> Unit): SkipDialog {
            val dialog = SkipDialog()
            // The lambda is kept in a field rather than in arguments because a function cannot be
            // put into a Bundle.
            dialog.onNext = onNext
            dialog.mode = mode

            return dialog
        }
    }
}
