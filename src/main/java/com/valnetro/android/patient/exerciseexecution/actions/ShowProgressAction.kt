/*
 * Sets syncInProgress to true. RemoveProgressAction clears the flag again, and so does
 * ErrorAction. Only this flag is passed, and everything else is handed over through default.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class ShowProgressAction : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {
        // Matching on the concrete type keeps a timed or repetitions state as that type after
        // dispatch. Actions that cast oldState, such as TickAction and VideoProgressChangedAction,
        // rely on that.
        return when (oldState) {
            is TimeExecutionState -> TimeExecutionState(
                    syncInProgress = true,
                    default = oldState
            )
            is RepetitionsExerciseState -> RepetitionsExerciseState(
                    syncInProgress = true,
                    default = oldState
            )
            else -> BaseExecutionState(
                    syncInProgress = true,
                    default = oldState
            )
        }
    }
}
