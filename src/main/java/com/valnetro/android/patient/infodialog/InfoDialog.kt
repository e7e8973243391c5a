/*
 * Shows a frameless dialog whose images, caption, subheader and counter depend on one of three
 * string types. Its close and start buttons run the host-supplied onNext callback, and an optional
 * feedback button runs onFeedback. The host assigns type, counterText and onNext, and optionally
 * onFeedback, before calling show. show applies the frameless style, and onViewCreated binds the
 * views and fills them according to the type. type and counterText survive recreation through the
 * saved state bundle, but the callbacks do not, so a recreated instance dismisses itself in
 * onCreate.
 */
package com.valnetro.android.patient.infodialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.R
import com.valnetro.android.patient.fp.R as FpR
import com.squareup.picasso.Picasso

class InfoDialog : DialogFragment() {

    @BindView(R.id.label_image)
    lateinit var image: ImageView

    @BindView(R.id.background)
    lateinit var background: ImageView

    @BindView(R.id.caption)
    lateinit var caption: TextView

    @BindView(R.id.subheader)
    lateinit var subheader: TextView

    @BindView(R.id.start_button)
    lateinit var startButton: Button

    @BindView(R.id.skip_button)
    lateinit var feedbackButton: Button

    /**
     * This id comes from a different module's R class, imported as FpR, so fragment_info_dialog
     * must contain a view with that id.
     */
    @BindView(FpR.id.counter)
    lateinit var counter: TextView

    /**
     * Assigned by the host before show and written into the counter for every type.
     */
    lateinit var counterText: String

    /**
     * Run by both the close and the start button; its being unset is how onCreate recognises a
     * recreated instance.
     */
    lateinit var onNext: () -> Unit

    /**
     * Optional; when null, the feedback button is hidden in onViewCreated and its click does
     * nothing.
     */
    var onFeedback: (() -> Unit)? = null

    /**
     * Must match one of the companion string constants and has to be assigned directly before the
     * first show; it is kept across recreation under DIALOG_TYPE, and counterText under COUNTER_TEXT.
     */
    lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the host-assigned values stay as they are;
        // after recreation the saved values are restored here.
        savedInstanceState?.getString(DIALOG_TYPE)?.let { type = it }
        savedInstanceState?.getString(COUNTER_TEXT)?.let { counterText = it }
        // onNext is not kept; the host shows a new dialog from its restored state, so this copy
        // closes.
        if (!::onNext.isInitialized) dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks avoid an UninitializedPropertyAccessException when the dialog
        // is saved before the host set these values.
        if (::type.isInitialized) outState.putString(DIALOG_TYPE, type)
        if (::counterText.isInitialized) outState.putString(COUNTER_TEXT, counterText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        // This check must follow ButterKnife.bind, because feedbackButton is only assigned there.
        if (this.onFeedback == null) {
            feedbackButton.visibility = View.GONE
        }
        // A type matching no constant leaves the layout's defaults in place; EXERCISE_SUCCESS does
        // not set the subheader, and only TRAINING_PROGRAM_COMPLETED relabels the start button.
        when (type) {
            EXERCISE_SUCCESS -> {
                Picasso.get()
                    .load(R.drawable.welldone_badge)
                    .into(image)
                Picasso.get()
                    .load(R.drawable.exercise_success_bg)
                    .into(background)
                caption.text = resources.getString(R.string.info_dialog_welldone)
                counter.text = counterText
            }
            MOTIVATION -> {
                Picasso.get()
                    .load(R.drawable.welldone_label)
                    .into(image)
                Picasso.get()
                    .load(R.drawable.motivaton)
                    .into(background)
                caption.text = resources.getString(R.string.info_dialog_motivation)
                subheader.text = resources.getString(R.string.info_dialog_motivation_subheader)
                counter.text = counterText
            }
            TRAINING_PROGRAM_COMPLETED -> {
                Picasso.get()
                    .load(R.drawable.info_image_holder)
                    .into(image)
                Picasso.get()
                    .load(R.drawable.done_bg)
                    .into(background)
                caption.text = resources.getString(R.string.info_dialog_program_completed)
                subheader.text = resources.getString(R.string.info_dialog_program_completed_details)
                counter.text = counterText
                startButton.text = resources.getString(R.string.info_dialog_finish)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set just before showing so it is in place when the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)
        super.show(manager, tag)
    }

    @OnClick(R.id.close)
    fun onClose() {
        // This method does not dismiss the dialog itself; close and start run the same callback,
        // so the host decides what happens next.
        onNext()
    }

    @OnClick(R.id.start_button)
    fun onNextClick() {
        onNext()
    }

    @OnClick(R.id.skip_button)
    fun onFeedbackPressed() {
        onFeedback?.invoke()
    }

    companion object {
        const val DIALOG_TYPE = "DIALOG_TYPE"
        const val COUNTER_TEXT = "COUNTER_TEXT"
        const val TRAINING_PROGRAM_COMPLETED = "TRAINING_PROGRAM_COMPLETED"
        const val MOTIVATION = "MOTIVATION"
        const val EXERCISE_SUCCESS = "EXERCISE_SUCCESS"
    }
}
