/*
 * Runs a set-and-repetition exercise as a chain of timed ticks on the main thread while the task's
 * worker thread waits. doInBackground posts a SetsAndRepetitionsRunnable to a main-looper handler
 * and blocks on a one-count latch. The runnable reposts itself every repetitionDuration seconds,
 * updates the set and repetition labels and voice cues, and inserts an Rx-timed break between
 * sets. Once the last set is done it releases the latch, and onPostExecute stops the videos and,
 * half a second later, says done and opens the feedback screen.
 */
package com.valnetro.android.patient.exercise.task

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exercise.ExerciseContract
import com.valnetro.android.patient.exercise.ExerciseVoicePlayer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CountDownForNotSynchronizedExerciseTask(
        private val view: ExerciseContract.View,
        private val voicePlayer: ExerciseVoicePlayer,
        private val postExecutionThread: PostExecutionThread
) : AsyncTask<Void, Void, Void>() {
    /**
     * Bound to the main looper, so every tick runs on the UI thread whichever thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var setsAndRepetitionsRunnable: SetsAndRepetitionsRunnable
    /**
     * Reading this before doInBackground assigns the lateinit runnable throws
     * UninitializedPropertyAccessException.
     */
    internal val currentSetNumber: Int
        get() = setsAndRepetitionsRunnable.currentSetNumber

    override fun doInBackground(vararg params: Void?): Void? {
        // Only the runnable counts this down, after the final set, so this worker thread blocks in
        // await until then.
        val latch = CountDownLatch(1)

        SetsAndRepetitionsRunnable(view, voicePlayer, postExecutionThread, handler, latch).apply {
            setsAndRepetitionsRunnable = this
            handler.post(this)
        }

        try {
            // An interrupt ends the wait early and is swallowed, so the method still returns
            // normally.
            latch.await()
        } catch (ignore: InterruptedException) {
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        view.stopLoopingVideo()
        if (view.isRecordingVideoStarted()) {
            view.stopRecordingVideo()
            view.setRecordingVideoDotVisibility(View.GONE)
        }

        // This Handler uses the looper of the thread calling onPostExecute and delays the done cue
        // and screen switch by 500 ms.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                voicePlayer.sayDone()

                view.sendExerciseResultsAndStartFeedbackScreen()
            }
        }, 500L)
    }

    /**
     * Drops every pending tick and pause restart still queued on the main handler.
     */
    override fun onCancelled() {
        handler.removeCallbacksAndMessages(null)
    }

    private class SetsAndRepetitionsRunnable internal constructor(
            private val view: ExerciseContract.View,
            private val voicePlayer: ExerciseVoicePlayer,
            private val postExecutionThread: PostExecutionThread,
            private val handler: Handler,
            private val countDownLatch: CountDownLatch
    ) : Runnable {
        private val exerciseConfig: ExerciseConfig = view.getExerciseConfig()
        /**
         * Zero or negative counts fall back to 1, so there is at least one set and one repetition;
         * setsPause has no such floor, and 0 or less means no breaks.
         */
        private val setNumber: Int = if (exerciseConfig.setsCount <= 0) 1 else exerciseConfig.setsCount
        private val repetitionNumber: Int = if (exerciseConfig.repetitionsCount <= 0) 1 else exerciseConfig.repetitionsCount
        private val setsPause: Int = exerciseConfig.setsPause
        internal var currentSetNumber = 1
            private set
        /**
         * Repetitions count down from repetitionNumber to 1 within each set.
         */
        private var currentRepetitionNumber = repetitionNumber
        private var isSetDone: Boolean = false
        private var isLastSetDone: Boolean = false
        private var pauseDisposable: Disposable? = null

        override fun run() {
            // The latch is released one full repetitionDuration after the last repetition is
            // shown, because that tick only sets isLastSetDone and reposts.
            if (isAllRepetitionsDone()) {
                countDownLatch.countDown()
                return
            }

            // isSetDone is set on the tick that ends a set, after currentSetNumber has already
            // advanced, so a break comes before each later set but never after the last one.
            if (currentSetNumber > 1 && isSetDone && setsPause > 0) {
                isSetDone = false
                voicePlayer.sayBreak()
                view.setSetNumberVisibility(View.GONE)
                view.setRepetitionNumberVisibility(View.GONE)
                view.setSetsPauseText(setsPause)
                view.setSetsPauseVisibility(View.VISIBLE)
                // Returns without reposting; onPauseComplete restarts the tick chain when the
                // countdown completes.
                pauseByCountingDownAndStartNextLoop()
                return
            }

            isSetDone = false
            view.setSetNumberText(currentSetNumber.toString(), setNumber.toString())
            view.setRepetitionNumberText(currentRepetitionNumber.toString())

            view.setSetNumberVisibility(View.VISIBLE)
            view.setRepetitionNumberVisibility(View.VISIBLE)
            view.setSetsPauseVisibility(View.GONE)

            // With 2 sets of 3, the ticks say set 1 with 3, then 2, then 1. That third tick
            // advances to set 2 and marks the set done. The next tick starts the break, and
            // afterwards set 2 runs 3, 2, 1 and sets isLastSetDone.
            if (currentRepetitionNumber == repetitionNumber) {
                voicePlayer.saySet(currentSetNumber, currentRepetitionNumber)
            } else {
                voicePlayer.speak(currentRepetitionNumber.toString())
            }

            if (currentRepetitionNumber == 1) {
                if (currentSetNumber < setNumber) {
                    currentSetNumber++
                    currentRepetitionNumber = repetitionNumber
                } else {
                    isLastSetDone = true
                }

                isSetDone = true
            } else {
                currentRepetitionNumber--
            }

            handler.postDelayed(this, TimeUnit.SECONDS.toMillis(exerciseConfig.repetitionDuration.toLong()))
        }

        private fun isAllRepetitionsDone(): Boolean {
            return isLastSetDone
        }

        private fun pauseByCountingDownAndStartNextLoop() {
            // Emits 0 through setsPause once per second, so with setsPause 3 the label shows 3, 2,
            // 1, 0 over four seconds, repeating the 3 already set before the break.
            pauseDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(setsPause + 1L)
                    .observeOn(postExecutionThread.scheduler)
                    .subscribe({ onPauseNext(it) }, { onPauseError(it) }, { onPauseComplete() })
        }

        internal fun onPauseNext(count: Long) {
            val nextCount = setsPause - count

            view.setSetsPauseText(nextCount.toInt())
            voicePlayer.speak(nextCount.toString())
        }

        internal fun onPauseError(ignore: Throwable) {
            // DO NOTHING
        }

        /**
         * Posts with no delay, so the next set starts as soon as the countdown completes.
         */
        internal fun onPauseComplete() {
            handler.post(this)
        }
    }
}
