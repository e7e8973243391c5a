/*
 * Runs the countdown timer for a time-based exercise. onPreExecute loads the configured duration
 * and shows it. doInBackground blocks on a latch while a one-second handler tick shows and
 * decrements the remaining seconds. onPostExecute shows zero, stops any recording and rewinds the
 * looping video, then after half a second says done and opens the feedback screen.
 */
package com.valnetro.android.patient.exercise.task

import android.os.AsyncTask
import android.os.Handler
import android.view.View
import com.valnetro.android.patient.exercise.ExerciseContract
import com.valnetro.android.patient.exercise.ExerciseVoicePlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TimerForTimeBasedExerciseTask(
        private val view: ExerciseContract.View,
        private val voicePlayer: ExerciseVoicePlayer
) : AsyncTask<Void, Void, Void>() {
    private val handler = Handler()
    private var durationSecond: Long = 0

    override fun onPreExecute() {
        view.getExerciseConfig().duration.apply {
            durationSecond = this

            view.setTimerText(this)
        }
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val latch = CountDownLatch(1)

        handler.postDelayed(object : Runnable {
            override fun run() {
                // With duration 3 the ticks at seconds 1, 2 and 3 show 3, 2, 1 and the fourth
                // releases the latch; a duration of 0 or less ends at the first tick, one second
                // in.
                if (durationSecond <= 0) {
                    latch.countDown()
                    return
                }

                view.setTimerText(durationSecond)
                durationSecond--
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }, TimeUnit.SECONDS.toMillis(1L))

        try {
            latch.await()
        } catch (ignore: InterruptedException) {
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        view.setTimerText(0L)

        if (view.isRecordingVideoStarted()) {
            view.stopRecordingVideo()
            view.setRecordingVideoDotVisibility(View.GONE)
        }

        view.seekLoopingVideoTo(0L)

        Handler().postDelayed(object : Runnable {
            override fun run() {
                voicePlayer.sayDone()

                view.stopLoopingVideo()
                view.sendExerciseResultsAndStartFeedbackScreen()
            }
        }, 500L)
    }

    /**
     * Only stops the pending ticks; the video and view state are left as they are.
     */
    override fun onCancelled() {
        handler.removeCallbacksAndMessages(null)
    }
}
