package com.valnetro.android.patient.feedback

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig

class FeedbackCommentFragment : DialogFragment() {
  @BindView(R.id.exercise_name)
  lateinit var name: TextView

  @BindView(R.id.comment)
  lateinit var comment: EditText

  /**
   * These three are set through newInstance and not saved; a dialog recreated by the system closes
   * when its view is created.
   */
  lateinit var exerciseConfig: ExerciseConfig
  lateinit var state: FeedbackModel
  lateinit var onSave: () -> Unit

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_comment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A copy the system restores has none of newInstance's fields, so it closes.
    if (!::exerciseConfig.isInitialized) return dismissAllowingStateLoss()

    ButterKnife.bind(this, view)
    name.text = exerciseConfig.title

    // Caps typed input at 800 characters.
    comment.filters = arrayOf(InputFilter.LengthFilter(800))
    // A null message shows as an empty field.
    comment.text = SpannableStringBuilder(state.message ?: "")
  }

  @OnClick(R.id.back)
  fun onBack() {
    dismiss()
  }

  @OnClick(R.id.save)
  fun onSave() {
    // Writes straight into the caller's model object, so the caller needs no return value to see
    // the edit.
    state.message = comment.text.toString()
    dismiss()
    // Runs after the message is stored, so the callback reads the new text.
    onSave.invoke()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // The style has to be set before super.show, because the dialog is built from it only after
    // this call.
    setStyle(STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)

    super.show(manager, tag)
  }

  companion object {
    /**
     * Shows a dialog that edits the free-text comment in one exercise's feedback. newInstance
     * hands over the config, the caller's FeedbackModel and a callback. onViewCreated shows the
     * exercise title and the current message. Saving writes the text back into that same model
     * object, closes the dialog, then runs the callback; Back closes it without touching the
     * model.
     */
    fun newInstance(exerciseConfig: ExerciseConfig, state: FeedbackModel, onSave: () -> Unit) = FeedbackCommentFragment().apply {
      this.exerciseConfig = exerciseConfig
      this.state = state
      this.onSave = onSave
    }
  }
}
