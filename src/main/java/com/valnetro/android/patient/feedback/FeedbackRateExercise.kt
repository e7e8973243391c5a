package com.valnetro.android.patient.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig

/**
 * Asks how the exercise went (bad, ok or good) and writes the answer into the shared feedback
 * state; the callback then redraws the feedback list.
 */
class FeedbackRateExercise : DialogFragment() {
  @BindView(R.id.exercise_name)
  lateinit var name: TextView

  /**
   * These three are set through newInstance and not saved; a dialog recreated by the system closes
   * when its view is created.
   */
  lateinit var exerciseConfig: ExerciseConfig
  lateinit var state: FeedbackModel
  lateinit var onSave: () -> Unit

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_feedback_rate, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A copy the system restores has none of newInstance's fields, so it closes.
    if (!::exerciseConfig.isInitialized) return dismissAllowingStateLoss()

    ButterKnife.bind(this, view)
    name.text = exerciseConfig.title
  }

  @OnClick(R.id.back)
  fun onBack() {
    dismiss()
  }

  @OnClick(R.id.bad)
  fun onBad() = rate(FeedbackModel.Rate.BAD)

  @OnClick(R.id.ok)
  fun onOk() = rate(FeedbackModel.Rate.OK)

  @OnClick(R.id.good)
  fun onGood() = rate(FeedbackModel.Rate.GOOD)

  private fun rate(rate: FeedbackModel.Rate) {
    state.rate = rate
    dismiss()
    onSave.invoke()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    setStyle(STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)

    super.show(manager, tag)
  }

  companion object {
    fun newInstance(exerciseConfig: ExerciseConfig, state: FeedbackModel, onSave: () -> Unit) = FeedbackRateExercise().apply {
      this.exerciseConfig = exerciseConfig
      this.state = state
      this.onSave = onSave
    }
  }
}
