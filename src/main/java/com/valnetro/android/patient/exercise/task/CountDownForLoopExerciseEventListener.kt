/*
 * Counts the sets and repetitions of a looping exercise video, announcing each by voice and
 * showing it on the view. The first ready-and-playing state and every later position discontinuity
 * each call doExerciseForLoop. That method counts down the current set's repetitions and, once a
 * set ends, moves to the next set, runs a timed break between sets, or finishes the exercise. The
 * break start and the finish are posted to the main thread after 500 ms, and the break countdown
 * runs on an Rx interval observed on the post-execution scheduler.
 */
package com.valnetro.android.patient.exercise.task

import android.os.Handler
import android.os.Looper
import android.view.View

import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exercise.ExerciseContract
import com.valnetro.android.patient.exercise.ExerciseVoicePlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class CountDownForLoopExerciseEventListener(
        private val view: ExerciseContract.View,
        private val voicePlayer: ExerciseVoicePlayer,
        private val postExecutionThread: PostExecutionThread) : Player.EventListener {

    private val exerciseConfig: ExerciseConfig
    private val setNumber: Int
    private val repetitionNumber: Int
    private val setsPause: Int

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var pauseDisposable: Disposable? = null

    internal var currentSetNumber: Int = 1
        private set
    private var currentRepetitionNumber: Int
    /**
     * Set once the repetition just announced is the set's last; the next call then advances the
     * set or ends the exercise instead of counting.
     */
    private var isSetDone: Boolean = false
    /**
     * Lets only the first ready-while-playing state start counting, so later state changes such as
     * pause and resume add no repetition.
     */
    private var firstPlay: Boolean = true


    init {
        this.exerciseConfig = view.getExerciseConfig()
        // Counts of zero or below become 1, so there is at least one set of one repetition;
        // setsPause is kept as given, and zero or below means no break.
        this.setNumber = if (exerciseConfig.setsCount <= 0) {
            1
        } else {
            exerciseConfig.setsCount
        }
        this.repetitionNumber = if (exerciseConfig.repetitionsCount <= 0) 1 else exerciseConfig.repetitionsCount
        this.isSetDone = false
        this.setsPause = exerciseConfig.setsPause
        this.currentSetNumber = 1
        this.currentRepetitionNumber = repetitionNumber
        view.setSetNumberText(currentSetNumber.toString(), setNumber.toString())
        view.setRepetitionNumberText(repetitionNumber.toString())
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (!firstPlay) {
            return
        }
        if (playWhenReady && playbackState == Player.STATE_READY) {
            // media actually playing 'first' time
            firstPlay = false
            doExerciseForLoop()
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // The reason is not checked, so any discontinuity, such as the loop wrapping to its start,
        // counts as one more repetition.
        doExerciseForLoop()
    }

    /**
     * With 2 sets of 3 and no break, calls speak set 1 with 3, then 2, then 1 (setting isSetDone).
     * The fourth call announces set 2 with 3, then 2 and 1 follow, and the seventh call finishes
     * the exercise.
     */
    private fun doExerciseForLoop() {
        if (isSetDone) {
            if (isLastRepetitionOfAllSet()) {
                doneExercise()
                return
            }
            currentSetNumber++
            currentRepetitionNumber = repetitionNumber
            // When a break starts, the method returns without announcing; the new set, with its
            // reset count, is announced on the following call.
            if (setsPause > 0) {
                pauseForSetAndProceedToNextSet()
                isSetDone = false
                return
            } else {
                isSetDone = false
            }
        }

        if (currentRepetitionNumber == repetitionNumber) {
            isSetDone = false
            voicePlayer.saySet(currentSetNumber, currentRepetitionNumber)
            view.setSetNumberText(currentSetNumber.toString(), setNumber.toString())
            view.setRepetitionNumberText(currentRepetitionNumber.toString())
            // With a single repetition the count stays at 1 and the set is done right after its
            // announcement.
            if (repetitionNumber == 1) {
                isSetDone = true
            } else {
                currentRepetitionNumber--
            }
        } else {
            voicePlayer.speak(currentRepetitionNumber.toString())
            view.setRepetitionNumberText(currentRepetitionNumber.toString())
            if (currentRepetitionNumber > 1) {
                currentRepetitionNumber--
            } else if (currentRepetitionNumber == 1) {
                isSetDone = true
            }
        }
    }

    private fun pauseForSetAndProceedToNextSet() {
        view.setSetNumberVisibility(View.GONE)
        view.setRepetitionNumberVisibility(View.GONE)
        view.setSetsPauseText(setsPause)
        view.setSetsPauseVisibility(View.VISIBLE)
        view.pauseLoopingVideo()
        handler.postDelayed({
            voicePlayer.sayBreak()
            pauseForSet()
        }, 500)
    }

    private fun pauseForSet() {
        // take(setsPause + 1) emits 0 through setsPause, one per second; with setsPause 3 the view
        // and voice count 3, 2, 1, 0, and completion follows about four seconds after the delayed
        // break start.
        val observable = Observable.interval(1, TimeUnit.SECONDS)
                .take(setsPause + 1L)
                .observeOn(postExecutionThread.scheduler)
        pauseDisposable = observable.subscribe({ onPauseNext(it) }, { onPauseError(it) }, { onPauseComplete() })
    }

    internal fun onPauseNext(count: Long) {
        val nextCount = setsPause - count
        view.setSetsPauseText(nextCount.toInt())
        voicePlayer.speak(nextCount.toString())
    }

    internal fun onPauseError(ignore: Throwable) {
    }

    /**
     * Disposes the finished subscription and restores the set and repetition views before the
     * video restarts, which returns the screen to counting.
     */
    internal fun onPauseComplete() {
        pauseDisposable?.dispose()
        pauseDisposable = null
        view.setSetNumberVisibility(View.VISIBLE)
        view.setRepetitionNumberVisibility(View.VISIBLE)
        view.setSetsPauseVisibility(View.GONE)
        view.restartLoopingVideo()
    }

    /**
     * Recording is stopped only if it was started; the spoken confirmation and result sending wait
     * 500 ms on the main thread.
     */
    private fun doneExercise() {
        view.stopLoopingVideo()
        if (view.isRecordingVideoStarted()) {
            view.stopRecordingVideo()
            view.setRecordingVideoDotVisibility(View.GONE)
        }

        handler.postDelayed({
            voicePlayer.sayDone()
            view.sendExerciseResultsAndStartFeedbackScreen()
        }, 500)
    }

    /**
     * isSetDone is only set while the count is 1, so in practice this reduces to being on the
     * final set.
     */
    private fun isLastRepetitionOfAllSet(): Boolean {
        return currentSetNumber == setNumber && currentRepetitionNumber == 1
    }

    /**
     * The remaining listener callbacks do nothing; only state changes and position discontinuities
     * drive the counting.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }
}
