/*
 * Counts down eight seconds before an exercise starts, speaking and showing each number, then
 * switches the buttons and notifies a listener. onPreExecute announces and shows the first value.
 * doInBackground posts a self-repeating one-second tick and blocks on a latch until the count
 * reaches zero. onPostExecute or onCancelled then clears pending ticks and sets the final button
 * state.
 */
package com.valnetro.android.patient.exercise.task

import android.os.AsyncTask
import android.os.Handler
import android.view.View
import com.valnetro.android.patient.exercise.ExerciseContract
import com.valnetro.android.patient.exercise.ExerciseVoicePlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CountDownForStartingExerciseTask(
        private val view: ExerciseContract.View,
        private val voicePlayer: ExerciseVoicePlayer
) : AsyncTask<Void, Void, Void>() {
    /**
     * Uses the looper of the thread that constructs the task, so ticks run there rather than on
     * the worker thread.
     */
    private val handler = Handler()
    private var count = MAX_COUNT_DOWN_SECONDS
    var listener: CountDownListener? = null

    override fun onPreExecute() {
        voicePlayer.sayGetReady()

        view.setCountDownText(count.toString())
        view.setCountingDown(true)
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val latch = CountDownLatch(1)

        handler.postDelayed(object : Runnable {
            override fun run() {
                // With count 8 the ticks at seconds 1 to 8 speak 8 down to 1, and the ninth tick
                // finds 0 and releases the latch, so the wait lasts about nine seconds.
                if (count <= 0) {
                    latch.countDown()
                    return
                }

                voicePlayer.speak(count.toString())

                view.setCountDownText(count.toString())
                count--

                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }, TimeUnit.SECONDS.toMillis(1))

        try {
            latch.await()
        } catch (ignore: InterruptedException) {
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        // Cleared before the delayed finish is posted, since this call would otherwise remove that
        // too.
        handler.removeCallbacksAndMessages(null)

        voicePlayer.sayLetsGo()

        view.setCountDownFilterVisibility(View.GONE)
        view.setStartExerciseButtonVisibility(View.GONE)
        view.setDoneExerciseButtonVisibility(View.VISIBLE)

        handler.postDelayed(object : Runnable {
            override fun run() {
                listener?.onFinish()

                view.setCountingDown(false)
            }
        }, 500L)
    }

    override fun onCancelled() {
        handler.removeCallbacksAndMessages(null)

        view.setCountDownFilterVisibility(View.GONE)
        view.setStartExerciseButtonVisibility(View.VISIBLE)
        view.setDoneExerciseButtonVisibility(View.GONE)

        view.setCountingDown(false)
    }

    interface CountDownListener {
        fun onFinish()
    }

    companion object {
        private const val MAX_COUNT_DOWN_SECONDS = 8
    }
}
