/*
 * Stores totalPassedMs as eclapsedTime, replacing the old value rather than adding to it.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action

class TickAction(private val totalPassedMs: Long) : Action<BaseExecutionState> {
    override fun newState(oldState: BaseExecutionState): BaseExecutionState {
        // oldState must be a TimeExecutionState, because any other state makes this cast throw
        // ClassCastException.
        return TimeExecutionState(
                eclapsedTime = totalPassedMs,
                default = oldState as TimeExecutionState
        )

    }
}
