/*
 * Sets syncInProgress to false, undoing ShowProgressAction. Running state, counters and end flags
 * are not passed, so they come from oldState through default.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class RemoveProgressAction : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {
        // Branching on the subclass keeps a timed or repetitions state as that type. Building a
        // plain BaseExecutionState would make the casts in TickAction or
        // VideoProgressChangedAction fail on the next dispatch.
        return when (oldState) {
            is TimeExecutionState -> TimeExecutionState(
                    syncInProgress = false,
                    default = oldState
            )
            is RepetitionsExerciseState -> RepetitionsExerciseState(
                    syncInProgress = false,
                    default = oldState
            )
            else -> BaseExecutionState(
                    syncInProgress = false,
                    default = oldState
            )
        }
    }
}
