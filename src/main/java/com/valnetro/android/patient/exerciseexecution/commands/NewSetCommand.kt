/*
 * Emits the actions that start a new set with a rest around it. A break begins, the set counters
 * advance, and the break ends after the configured pause.
 */
package com.valnetro.android.patient.exerciseexecution.commands

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.actions.BreakAction
import com.valnetro.android.patient.exerciseexecution.actions.NewSetAction
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.groupon.grox.Action
import com.groupon.grox.commands.rxjava2.Command
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class NewSetCommand(
        private val currentState: RepetitionsExerciseState,
        private val exerciseConfig: ExerciseConfig
) : Command<RepetitionsExerciseState> {
    override fun actions(): Observable<out Action<RepetitionsExerciseState>> {
        // flatMap subscribes to the three sources in array order, so the two immediate actions
        // arrive first. The closing BreakAction(false) comes setsPause seconds later, for example
        // 30 seconds when setsPause = 30.
        return Observable.fromArray(
                Observable.just(BreakAction(true)),
                Observable.just(NewSetAction(exerciseConfig)),
                Observable.just(BreakAction(false)).delay(exerciseConfig.setsPause.toLong(), TimeUnit.SECONDS))
                .flatMap { it }
    }
}
