/*
 * Decides what follows each completed repetition loop: count the loop, start a new set through
 * NewSetCommand, or finish the exercise through EndCommand.
 */
package com.valnetro.android.patient.exerciseexecution.commands

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.actions.IncreaseLoopCounterAction
import com.valnetro.android.patient.exerciseexecution.actions.PauseAction
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action
import com.groupon.grox.commands.rxjava2.Command
import io.reactivex.Observable
import java.io.File

class OnLoopCommand(
        private val currentState: RepetitionsExerciseState,
        private val exerciseConfig: ExerciseConfig,
        private val viewModel: ExerciseExecutionViewModel,
        private val videoFile: File?
) : Command<RepetitionsExerciseState> {

    override fun actions(): Observable<out Action<RepetitionsExerciseState>> {
        // This is the last repetition of the current set; with repetitionsCount = 10 it holds once
        // repeats reaches 9.
        return if (currentState.repeats + 1 >= exerciseConfig.repetitionsCount) {
            // sets is zero-based here. With setsCount = 3 the third set has sets = 2, so the
            // exercise ends instead of starting another set.
            if (currentState.sets >= exerciseConfig.setsCount - 1) {
                // Counts the final loop, pauses playback and adds the end actions. merge
                // subscribes to its sources in order, so the two single actions are emitted ahead
                // of EndCommand's.
                Observable.merge(
                        Observable.just(IncreaseLoopCounterAction(exerciseConfig)),
                        Observable.just(PauseAction()),
                        EndCommand(viewModel, false, videoFile).actions()
                ) as Observable<out Action<RepetitionsExerciseState>> // the view model dispatches them as base-state actions
            } else {
                NewSetCommand(currentState, exerciseConfig).actions()
            }
        } else {
            Observable.just(IncreaseLoopCounterAction(exerciseConfig))
        }
    }
}
