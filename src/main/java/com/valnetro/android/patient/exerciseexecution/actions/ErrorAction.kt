/*
 * Grox action for a failed exercise: it pauses the run and sets both shouldEnd and error. It also
 * forces syncInProgress to false, so the flag set by ShowProgressAction does not stay on after the
 * failure. Each branch rebuilds the state as the same concrete class it received and passes
 * oldState as default.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class ErrorAction : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {

        // The three branches differ only in which constructor is used. Because shouldEnd and error
        // are both true, a consumer can tell this outcome apart from EndAction, which sets error
        // to false.
        return when (oldState) {
            is TimeExecutionState -> {
                TimeExecutionState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        syncInProgress = false,
                        error = true,
                        default = oldState
                )
            }

            is RepetitionsExerciseState -> {
                RepetitionsExerciseState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        syncInProgress = false,
                        error = true,
                        default = oldState
                )
            }

            else ->
                BaseExecutionState(
                        runningState = BaseExecutionState.RunningState.PAUSED,
                        shouldEnd = true,
                        syncInProgress = false,
                        error = true,
                        default = oldState
                )
        }
    }
}
