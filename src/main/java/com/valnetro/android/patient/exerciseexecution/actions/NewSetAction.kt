/*
 * Starts the next set: sets goes from n to n + 1 and repeats resets to 0. For example, sets 2 with
 * repeats 10 becomes sets 3 with repeats 0.
 */
package com.valnetro.android.patient.exerciseexecution.actions

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action

class NewSetAction(val exerciseConfig: ExerciseConfig) : Action<RepetitionsExerciseState> {
    override fun newState(oldState: RepetitionsExerciseState) =
            RepetitionsExerciseState(
                    repeats = 0,
                    sets = oldState.sets + 1,
                    default = oldState
            )
}
