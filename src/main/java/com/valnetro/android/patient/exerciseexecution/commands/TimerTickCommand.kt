/*
 * Handles one timer tick of a timed exercise. It either ends the exercise or advances the elapsed
 * time by the milliseconds passed.
 */
package com.valnetro.android.patient.exerciseexecution.commands

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.actions.TickAction
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action
import com.groupon.grox.commands.rxjava2.Command
import io.reactivex.Observable

class TimerTickCommand(
        private val oldState: TimeExecutionState,
        private val exerciseConfig: ExerciseConfig,
        private val msPassed: Long,
        private val viewModel: ExerciseExecutionViewModel
) : Command<BaseExecutionState> {

    override fun actions(): Observable<out Action<BaseExecutionState>> =
            if (oldState.shouldBeEnded(exerciseConfig)) {
                // The video file is taken from the view model when the end is triggered, not when
                // the command is built.
                EndCommand(viewModel, false, viewModel.videoFile).actions()
            } else {
                Observable.just(TickAction(msPassed))
            }

}
