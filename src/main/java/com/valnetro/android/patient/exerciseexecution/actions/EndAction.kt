/*
 * Marks an exercise as finished: the run is paused, shouldEnd is set and error is cleared. The
 * when keeps the concrete type, so a TimeExecutionState or RepetitionsExerciseState is rebuilt as
 * the same class from oldState, and any other state becomes a plain BaseExecutionState.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class EndAction : Action<BaseExecutionState> {
    /**
     * Unlike ErrorAction, this does not pass syncInProgress, so that field is left to how each
     * constructor handles default. Error false is what tells a normal end apart from an
     * ErrorAction end.
     */
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {

        return when (oldState) {
            is TimeExecutionState -> {
                TimeExecutionState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        error = false,
                        default = oldState
                )
            }

            is RepetitionsExerciseState -> {
                RepetitionsExerciseState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        error = false,
                        default = oldState
                )
            }

            else ->
                BaseExecutionState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        error = false,
                        default = oldState
                )
        }
    }
}
