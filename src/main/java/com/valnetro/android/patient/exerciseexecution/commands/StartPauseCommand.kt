/*
 * Toggles playback by turning the current playing flag into the opposite action, delivered on the
 * Android main thread.
 */
package com.valnetro.android.patient.exerciseexecution.commands

import com.valnetro.android.patient.exerciseexecution.actions.PauseAction
import com.valnetro.android.patient.exerciseexecution.actions.StartAction
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.groupon.grox.Action
import com.groupon.grox.commands.rxjava2.Command
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class StartPauseCommand(
        private val isExercisePlaying: Boolean
) : Command<BaseExecutionState> {

    override fun actions(): Observable<out Action<BaseExecutionState>> {
        return Observable.just(isExercisePlaying)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The mapping reads the constructor flag rather than the emitted item; both
                    // hold the same value.
                    if (isExercisePlaying) {
                        PauseAction()
                    } else {
                        StartAction()
                    }
                }
    }
}
