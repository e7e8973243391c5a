/*
 * Drives the skip and start buttons of the exercise screen. On each resume it binds the views,
 * labels the skip button abort or skip depending on single-exercise mode, and subscribes through
 * RxStores to the store's states. Pause clears that subscription and then unbinds. Clicks go to
 * the view model, and incoming states switch the start button between its pause and start label
 * and icon.
 */
package com.valnetro.android.patient.exerciseexecution.plugins

import android.view.View
import android.widget.Button

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.actions.PauseAction
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.skipdialog.SkipDialog
import com.groupon.grox.rxjava2.RxStores

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

@FragmentScoped
class SkipStartBarPlugin @Inject constructor(
  @Named("FRAGMENT_VIEW") private val view: View,
  val viewModel: ExerciseExecutionViewModel,
  val fragment: ExerciseExecutionFragment,
  @Named("IS_SINGLE_EXERCISE") val isSingleExercise: Boolean
) : LifecycleObserver {
  @BindView(R.id.skip_button)
  lateinit var skipExercise: Button
  @BindView(R.id.start_button)
  lateinit var startButton: Button

  /**
   * clear() disposes the subscriptions but keeps the container usable, so the next resume can add
   * a new one.
   */
  private val disposable: CompositeDisposable = CompositeDisposable()
  private var unbinder: Unbinder? = null
  /**
   * Starts as null, so the first state always updates the start button.
   */
  private var currentState: BaseExecutionState.RunningState? = null

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    unbinder = ButterKnife.bind(this, view)
    skipExercise.text = skipExercise.resources.getString(
        if (isSingleExercise) R.string.button_abort else R.string.button_skip)

    disposable.add(RxStores.states(viewModel.store).subscribe { dispatchState(it) })
  }

  // A single exercise is skipped right away; otherwise pause and ask for confirmation first.
  @OnClick(R.id.skip_button)
  fun onSkipClick() {
    if (isSingleExercise) {
      viewModel.onSkipPressed()
    } else {
      // The exercise is paused before the dialog opens, and only the dialog's callback skips it.
      // If there is no fragment manager, the exercise is paused and no dialog appears.
      viewModel.store.dispatch(PauseAction())
      fragment.fragmentManager?.let {
        SkipDialog.create(SkipDialog.Mode.SKIP_EXERCISE, { viewModel.onSkipPressed() }).show(it, "skip_dialog")
      }
    }
  }

  @OnClick(R.id.start_button)
  fun onStartClick() {
    // Both the start and the pause label lead to this one view-model call.
    viewModel.onPausePressed()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    // The subscription is cleared before unbinding, so no state reaches the views after they are
    // released.
    disposable.clear()
    unbinder?.unbind()
  }

  // Updates the start button only when the running state changes.
  private fun dispatchState(state: BaseExecutionState) {
    if (state.runningState != currentState) {
      currentState = state.runningState
      // RUNNING shows the pause label and pause icon, and every other state shows start with the
      // arrow. The icon goes in the right-hand drawable slot.
      startButton.text = startButton.resources.getString(if (state.runningState == BaseExecutionState.RunningState.RUNNING)
        R.string.button_pause else R.string.button_start)
      startButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
          if (state.runningState != BaseExecutionState.RunningState.RUNNING)
            startButton.resources.getDrawable(R.drawable.ic_start_arrow_white_36dp)
          else
            startButton.resources.getDrawable(R.drawable.ic_pause_circle), null)
    }
  }
}
