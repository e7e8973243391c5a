/*
 * Shows exercise progress while the hosting lifecycle is resumed, and writes a 0–1 completion
 * fraction back to the view model. It listens to the execution store and turns each state into a
 * circular progress value, a remaining count, a segmented sets bar and a title. Timed and
 * repetition states take separate branches. The running state then sets the circle colour and the
 * paused look of the sets bar. The views are bound in init and bound again on every resume, and
 * the listener is kept so that pause can remove that same instance.
 */
package com.valnetro.android.patient.exerciseexecution.plugins

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import at.grabner.circleprogress.CircleProgressView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.groupon.grox.Store

import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.valnetro.android.patient.view.component.SegmentialProgress

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ProgressPlugin @Inject constructor(
  @Named("FRAGMENT_VIEW") private val view: View,
  private val viewModel: ExerciseExecutionViewModel,
  private val exerciseConfig: ExerciseConfig
) : LifecycleObserver {
  @BindView(R.id.execution_type)
  lateinit var executionType: TextView
  @BindView(R.id.totalProgress)
  lateinit var totalProgress: SegmentialProgress
  @BindView(R.id.setsLabel)
  lateinit var setsLabel: TextView
  @BindView(R.id.mainProgress)
  lateinit var mainProgress: CircleProgressView
  @BindView(R.id.mainProgressText)
  lateinit var mainProgressText: TextView
  private var unbinder: Unbinder
  /**
   * Holds the listener added by the last resume so onPause can unsubscribe that exact object; it
   * is null between a pause and the next resume.
   */
  private var stateListener: Store.StateChangeListener<BaseExecutionState>? = null

  init {
    unbinder = ButterKnife.bind(this, view)
  }

  /**
   * Each resume binds the views again and opens a new subscription to the store, which the pause
   * closes.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    // On the first resume this releases the binding made in init before the views are bound again.
    unbinder.unbind()
    unbinder = ButterKnife.bind(this, view)
    val listener = Store.StateChangeListener<BaseExecutionState> {
      dispatchState(it)
    }
    viewModel.store.subscribe(listener)
    stateListener = listener
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    stateListener?.let { viewModel.store.unsubscribe(it) }
    stateListener = null
  }

  private fun dispatchState(state: BaseExecutionState) {
    if (state is TimeExecutionState) {
      // Duration is in seconds and the times are in milliseconds, so with timeOffset 3000,
      // eclapsedTime 2000 and duration 10 the fraction is 0.5 and the circle gets 500, animated
      // over 100.
      mainProgress.setValueAnimated(
              ((state.timeOffset.toDouble() + state.eclapsedTime) / (exerciseConfig.duration.toDouble() * 1000)).toFloat() * 1000f, 100)
      // Remaining seconds: with duration 10 and 5000 ms used in total, the label shows 5.
      mainProgressText.text = (exerciseConfig.duration - (state.timeOffset + state.eclapsedTime) / 1000).toString()

      // Timed exercises have no sets, so the segmented bar and its label are hidden.
      totalProgress.visibility = View.INVISIBLE
      setsLabel.visibility = View.INVISIBLE

      executionType.text = executionType.resources.getString(R.string.exercise_execution_title_duration)
    } else if (state is RepetitionsExerciseState) {


      // Repetitions left in the current set.
      mainProgressText.text = (exerciseConfig.repetitionsCount - state.repeats).toString()
      // The circle follows the current repetition's video fraction, scaled by 1000, and is set
      // without animation.
      mainProgress.setValue(state.videoProgress.toFloat() * 1000f)
      totalProgress.segmentCount = exerciseConfig.setsCount
      // Progress is measured in sets: with 10 repetitions per set, sets 1, repeats 4 and
      // videoProgress 0.5, this gives 0.4 + 1 + 0.05 = 1.45, almost halfway through the second
      // segment.
      totalProgress.progress = state.repeats.toDouble() / exerciseConfig.repetitionsCount + state.sets +
              state.videoProgress / exerciseConfig.repetitionsCount
      executionType.text = executionType.resources.getString(R.string.exercise_execution_title_repetitions)
    }

    // Running states other than RUNNING and PAUSED leave the bar and the circle colour unchanged.
    when (state.runningState) {
      BaseExecutionState.RunningState.RUNNING -> {
        totalProgress.setPaused(false)
        mainProgress.setFillCircleColor(ContextCompat.getColor(mainProgress.context, R.color.exercise_execution_main_bar_inner))
      }
      BaseExecutionState.RunningState.PAUSED -> {
        totalProgress.setPaused(true)
        mainProgress.setFillCircleColor(ContextCompat.getColor(mainProgress.context, R.color.grey_400))
      }
      else -> {
      }
    }

    if(state is RepetitionsExerciseState){
      // Only completed repetitions count here, not the video fraction: with 3 sets of 10 reps,
      // sets 1 and repeats 4, the result is 14 / 30 ≈ 0.47.
      viewModel.progress = (
              (state.sets * exerciseConfig.repetitionsCount + state.repeats).toFloat() /
                      (exerciseConfig.setsCount * exerciseConfig.repetitionsCount)
      )
    } else if(state is TimeExecutionState) {
      // Like the circle, the time before the last pause (timeOffset) counts too.
      val progress = ((state.timeOffset + state.eclapsedTime).toDouble() / (exerciseConfig.duration * 1000)).toFloat()
      Timber.i("DevDebugTimed? $progress")
      viewModel.progress = progress
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // Each resume released the binding before it, so only the current one is left.
    unbinder.unbind()
  }
}
