/*
 * Shows a dialog where the user picks a pain level for one exercise on a seek bar. newInstance
 * sets the model, the exercise config and the save callback before show. onViewCreated then binds
 * the views, sizes the seek bar from PainSeekBar's color list and loads the current pain value.
 * Each change of progress recolors the thumb and the index badge, changes the header and
 * explanation text from string arrays, and writes the level into the model. Save passes the final
 * level to the callback and closes the dialog.
 */
package com.valnetro.android.patient.feedback

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig

/**
 * Create through newInstance: state, exerciseConfig and onSave are lateinit and not saved, so a
 * dialog recreated by the system after process death closes when its view is created.
 */
class FeedbackPainLevelFragment : DialogFragment() {

    lateinit var state: FeedbackModel
    private var exerciseId: Long = 0

    private lateinit var onSave: (progress: Int) -> Unit
    private lateinit var exerciseConfig: ExerciseConfig

    @BindView(R.id.explanation)
    lateinit var explanationText: TextView

    @BindView(R.id.painHeader)
    lateinit var painHeader: TextView

    @BindView(R.id.seekbar)
    lateinit var seekBar: SeekBar

    @BindView(R.id.bar)
    lateinit var bar: PainSeekBar

    @BindView(R.id.index)
    lateinit var index: TextView

    @BindView(R.id.exercise_name)
    lateinit var exerciseName: TextView

    companion object {
        fun newInstance(
            state: FeedbackModel,
            exerciseConfig: ExerciseConfig,
            onDismiss: (progress: Int) -> Unit
        ) =
            FeedbackPainLevelFragment().apply {
                this.exerciseConfig = exerciseConfig
                this.state = state
                this.onSave = onDismiss
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feedback_pain_level, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // setStyle has to run before the dialog is created, so it is set here, ahead of
        // super.show.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)
        super.show(manager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy the system restores has none of newInstance's fields, so it closes.
        if (!::exerciseConfig.isInitialized) return dismissAllowingStateLoss()
        ButterKnife.bind(this, view)
        // Progress runs from 0 to colors.size - 1, so each level indexes bar.colors and both
        // string arrays, which need at least as many entries. For example, 11 colors give levels 0
        // to 10.
        seekBar.max = bar.colors.size - 1
        seekBar.progress = state.pain ?: 0
        // The listener is attached later, so this call fills the texts and colors for the starting
        // value. It also writes 0 into state.pain when that was null.
        onProgressChanged(seekBar, state.pain ?: 0)
        exerciseName.text = exerciseConfig.title

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                this@FeedbackPainLevelFragment.onProgressChanged(seekBar, progress)

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun onProgressChanged(seekBar: SeekBar, progress: Int) {
        seekBar.thumbTintMode = PorterDuff.Mode.MULTIPLY
        seekBar.thumbTintList = ColorStateList.valueOf(bar.colors[progress])
        index.text = progress.toString()
        index.backgroundTintList = ColorStateList.valueOf(bar.colors[progress])
        painHeader.text = this.resources.getStringArray(R.array.feedback_pain_headers)[progress]
        explanationText.text =
            this.resources.getStringArray(R.array.feedback_pain_description)[progress]
        // state is the caller's object, so every move changes it at once, even if the user then
        // leaves with back.
        state.pain = progress
    }

    @OnClick(R.id.back)
    @Suppress
    fun onBack() = dismiss()

    @OnClick(R.id.save)
    @Suppress
    fun onSavePressed() {
        state.pain = seekBar.progress
        onSave(seekBar.progress)
        // A failure while closing is only printed, so the save already delivered stays in place.
        try {
            dialog?.dismiss()
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
