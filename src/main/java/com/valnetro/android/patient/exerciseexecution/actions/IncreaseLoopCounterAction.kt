/*
 * Counts one more repetition: repeats goes from n to n + 1, for example 4 to 5. The sets count and
 * the other fields are handed over through default.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action

class IncreaseLoopCounterAction(val exerciseConfig: ExerciseConfig) : Action<RepetitionsExerciseState> {
    override fun newState(oldState: RepetitionsExerciseState) =
            RepetitionsExerciseState(
                    repeats = oldState.repeats + 1,
                    default = oldState
            )
}
