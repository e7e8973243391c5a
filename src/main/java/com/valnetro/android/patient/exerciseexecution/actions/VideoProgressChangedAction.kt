/*
 * Writes newValue into videoProgress of a repetitions exercise. All other fields come from
 * oldState through default.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action

class VideoProgressChangedAction(var newValue: Double) : Action<BaseExecutionState> {
    /**
     * The cast requires a RepetitionsExerciseState, and any other state throws ClassCastException.
     * newValue is a var, so the value read is whatever it holds when newState runs.
     */
    override fun newState(oldState: BaseExecutionState) =
            RepetitionsExerciseState(
                    videoProgress = newValue,
                    default = oldState as RepetitionsExerciseState
            )
}
