/*
 * Only switches runningState to PAUSED. A TimeExecutionState or RepetitionsExerciseState is
 * rebuilt as the same class from oldState, and anything else becomes a BaseExecutionState.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class PauseAction : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {
        // Unlike EndAction and ErrorAction, this passes neither shouldEnd nor error, so a later
        // StartAction can set RUNNING again without the run being treated as ended here.
        return when (oldState) {
            is TimeExecutionState -> TimeExecutionState(runningState = BaseExecutionState.RunningState.PAUSED, default = oldState)
            is RepetitionsExerciseState -> RepetitionsExerciseState(runningState = BaseExecutionState.RunningState.PAUSED, default = oldState)
            else -> BaseExecutionState(runningState = BaseExecutionState.RunningState.PAUSED, default = oldState)
        }
    }
}
