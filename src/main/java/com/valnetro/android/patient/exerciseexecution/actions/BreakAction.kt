/*
 * Grox action that pauses or resumes a repetitions exercise. True sets shouldPause and PAUSED,
 * false clears shouldPause and sets RUNNING, and oldState is passed as default for the other
 * fields.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action

class BreakAction(private val shouldBreak: Boolean) : Action<RepetitionsExerciseState> {
    override fun newState(oldState: RepetitionsExerciseState) =
            RepetitionsExerciseState(
                    shouldPause = shouldBreak,
                    runningState = if (shouldBreak) BaseExecutionState.RunningState.PAUSED else BaseExecutionState.RunningState.RUNNING,
                    default = oldState
            )
}
