/*
 * Sets runningState to RUNNING for any state. For a timed state, it also moves the time counted so
 * far into timeOffset.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class StartAction : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {
        // Adding eclapsedTime into timeOffset and resetting it to 0 keeps the time already
        // counted, since a later TickAction replaces eclapsedTime outright. For example, offset
        // 5000 with elapsed 3000 becomes offset 8000 with elapsed 0.
        return when (oldState) {
            is TimeExecutionState -> TimeExecutionState(
                    runningState = BaseExecutionState.RunningState.RUNNING,
                    timeOffset = oldState.eclapsedTime + oldState.timeOffset,
                    eclapsedTime = 0,
                    default = oldState
            )

            is RepetitionsExerciseState -> RepetitionsExerciseState(runningState = BaseExecutionState.RunningState.RUNNING, default = oldState)

            else -> BaseExecutionState(runningState = BaseExecutionState.RunningState.RUNNING, default = oldState)
        }
    }
}
