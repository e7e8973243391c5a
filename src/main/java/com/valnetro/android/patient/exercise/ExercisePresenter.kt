/*
 * Drives the exercise screen by telling the view what to show at each stage: setup, a start
 * countdown, the exercise itself and its end. The exercise button switches between starting and
 * finishing. Starting runs a countdown whose listener sets the start time and begins counting,
 * timing and optional recording. Finishing stops recording and posts a result through
 * patientRemoteDataSource. Requests run on threadExecutor and their callbacks arrive on
 * postExecutionThread's scheduler. A successful post queues the recorded video for upload over
 * rxBus and closes the screen. Back navigation and backToConfiguration post an abort if an
 * exercise is under way, then reset the view. The state the steps share lives in the view: the
 * doing-exercise flag, the start time and the recorded file.
 */
package com.valnetro.android.patient.exercise

import android.view.View

import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.ExerciseResultResponse
import com.valnetro.android.patient.exercise.task.CountDownForStartingExerciseTask

import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

class ExercisePresenter @Inject
constructor(private val view: ExerciseContract.View) : ExerciseContract.Presenter() {

    // Hides every progress indicator and prepares both videos before choosing controls by exercise
    // type. A time-based exercise puts its full duration in the timer text, formatted as minutes
    // and seconds, while the timer stays hidden until the countdown ends. An exercise of neither
    // type leaves the loop-speed layout as it was.
    override fun start() {
        super.start()
        val exerciseConfig = view.getExerciseConfig()
        view.addFlagKeepScreenOn()
        view.setSetNumberVisibility(View.GONE)
        view.setRepetitionNumberVisibility(View.GONE)
        view.setSetsPauseVisibility(View.GONE)
        view.setTimerVisibility(View.GONE)
        view.setRecordingVideoDotVisibility(View.GONE)
        view.prepareRecordingVideo()
        view.preparePlayingLoopingVideo()
        if (exerciseConfig.isRepetitionsAndSetsExercise) {
            view.setLoopSpeedLayoutVisibility(if (exerciseConfig.isLoopSpeedChangeable) View.VISIBLE else View.GONE)
        } else if (exerciseConfig.isTimeBasedExercise) {
            view.setTimerText(stringFormatter.formatSecondsToMinSec(exerciseConfig.duration))
            view.setLoopSpeedLayoutVisibility(View.GONE)
        }
        view.checkNetworkPermission()
    }

    override fun stop() {
        super.stop()
        view.clearFlagKeepScreenOn()
    }

    override fun setSystemUiVisibilityAsFullscreen() {
        view.setSystemUiVisibilityAsFullscreen()
    }

    override fun swapViews() {
        view.swapViews()
    }

    // Disables both buttons first so a second tap cannot act while a countdown or request is
    // pending. They are re-enabled by the looping-video check, the countdown listener's onFinish
    // or onExerciseResultsError.
    override fun onExerciseButtonClick() {
        view.setStartExerciseButtonEnabled(false)
        view.setDoneExerciseButtonEnabled(false)
        if (view.isDoingExercise()) {
            onDoneExerciseButtonClick()
        } else {
            onStartExerciseButtonClick()
        }
    }

    private fun onStartExerciseButtonClick() {
        // Starting is refused while the looping video isn't ready, and the buttons are re-enabled
        // so the user can try again.
        if (!view.isLoopingVideoStateReady()) {
            view.setStartExerciseButtonEnabled(true)
            view.setDoneExerciseButtonEnabled(true)
            return
        }
        // Clears any previous start time. Only the countdown listener's onFinish sets it again,
        // and both result requests require it to be non-null.
        view.setExerciseStartedAt(null)
        view.setLoopSpeedLayoutVisibility(View.GONE)
        view.setConfigurationButtonLayoutVisibility(View.GONE)
        view.pauseLoopingVideo()
        view.setStartExerciseButtonVisibility(View.GONE)
        view.setDoneExerciseButtonVisibility(View.VISIBLE)
        view.showCountDownForStartingExercise()
        view.startCountDownForDoingExercise(CountDownForDoingExerciseListener(view))
    }

    // While the request is pending the doing flag is false, so onBackPressed, unless counting
    // down, deletes the video and finishes. onExerciseResultsError sets the flag back.
    private fun onDoneExerciseButtonClick() {
        view.setDoingExercise(false)
        if (view.isRecordingVideoStarted()) {
            view.stopRecordingVideo()
        }
        requestExerciseResults(Date())
    }

    // Intensity is reported only for loop-and-speed execution; any other configuration sends 0.
    internal fun getIntensityLevel(): Int {
        return if (view.getExerciseConfig().isLoopAndSpeedExecution) view.getIntensityLevel() else 0
    }

    // Builds a completed result: the video flag is true only when the recorded file exists, and
    // the abort time and last field are null.
    internal fun requestExerciseResults(finishedAt: Date) {
        val exerciseId = view.getExerciseConfig().id
        val sessionNumber = view.getSessionNumber()
        val achievedRepetitionsAndSetsData = view.getDoneSetsCount()
        val intensityLevel = getIntensityLevel()
        val isVideoRecorded = view.getRecordedVideoFile()?.exists() ?: false
        val startedAt = view.getExerciseStartedAt()!!
        val parameters = ExerciseResult(exerciseId, sessionNumber,
                achievedRepetitionsAndSetsData, isVideoRecorded, intensityLevel,
                startedAt, finishedAt, null, null)
        // Subscribing starts the request; the results land on the view's thread, so both handlers
        // can update the view directly.
        patientRemoteDataSource.postExerciseResult(parameters)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ this.onExerciseResultsNext(it) }, { this.onExerciseResultsError(it) })
    }

    // Sends the upload event only when a recorded file exists, pairing it with the result id and
    // upload token returned by the server.
    private fun uploadRecordedExerciseVideo(response: ExerciseResultResponse) {
        val file = view.getRecordedVideoFile() ?: return
        if (!file.exists()) return

        rxBus.send(Events.UploadExerciseVideo(response.id, response.uploadToken, file))
    }

    // The upload event is sent before the screen finishes; the file is not deleted on this path.
    internal fun onExerciseResultsNext(response: ExerciseResultResponse) {
        uploadRecordedExerciseVideo(response)
        view.finish()
    }

    // Restores the doing state and the Done button so the user can send the result again.
    internal fun onExerciseResultsError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))
        view.setDoingExercise(true)
        view.setDoneExerciseButtonEnabled(true)
    }

    override fun plusLoopSpeedLevel() {
        view.plusLoopSpeedLevel()
    }

    override fun minusLoopSpeedLevel() {
        view.minusLoopSpeedLevel()
    }

    override fun setPlusButtonEnabled(isEnabled: Boolean) {
        view.setPlusButtonEnabled(isEnabled)
    }

    override fun setMinusButtonEnabled(isEnabled: Boolean) {
        view.setMinusButtonEnabled(isEnabled)
    }

    // Unchecking mirror also unchecks recording and swaps the views back if the texture view is
    // fullscreen. The fullscreen box becomes INVISIBLE, so it keeps its layout space.
    override fun onMirrorChecked(isChecked: Boolean) {
        if (isChecked) {
            view.setTextureViewVisibility(View.VISIBLE)
            view.setFullscreenCheckBoxVisibility(View.VISIBLE)
        } else {
            view.setRecordVideoChecked(false)
            view.setTextureViewVisibility(View.GONE)
            view.setFullscreenCheckBoxVisibility(View.INVISIBLE)
            if (view.isTextureViewFullscreen()) {
                view.swapViews()
            }
        }
    }

    // Checking record also checks mirror when needed; unchecking record leaves the preview as it
    // is.
    override fun onRecordVideoChecked(isChecked: Boolean) {
        if (isChecked) {
            view.setTextureViewVisibility(View.VISIBLE)
            view.setFullscreenCheckBoxVisibility(View.VISIBLE)
            if (!view.isMirrorChecked()) {
                view.setMirrorChecked(true)
            }
        }
    }

    override fun onFullscreenChecked(isChecked: Boolean) {
        if (isChecked) {
            view.changeTextureViewSizeAsFullscreen()
        } else {
            view.changeTextureViewSizeAsOriginal()
        }
    }

    // Back during the countdown returns to configuration, back during the exercise asks for
    // confirmation, and otherwise the recorded video is deleted and the screen closes.
    override fun onBackPressed() {
        if (view.isCountingDown()) {
            backToConfiguration()
        } else if (view.isDoingExercise()) {
            view.showBackToExerciseConfigurationDialog()
        } else {
            deleteRecordedVideo()
            view.finish()
        }
    }

    // Resets the screen to its state before start. The abort is posted before
    // setDoingExercise(false) clears the flag it depends on. Listeners, tasks and the countdown
    // are cancelled before the counters are zeroed.
    override fun backToConfiguration() {
        if (view.isDoingExercise()) {
            requestExerciseResultsAbort(Date())
        }
        view.removeCountUpEventListenerToVideoPlayer()
        view.cancelNotSynchronizedCountUpTask()
        view.cancelTimerForTimeBasedExercise()
        view.setDoingExercise(false)
        view.cancelCountDownForStartingExercise()
        deleteRecordedVideo()
        view.setRecordingVideoDotVisibility(View.GONE)
        view.setLoopSpeedLayoutVisibility(if (view.getExerciseConfig().isLoopSpeedChangeable) View.VISIBLE else View.GONE)
        view.setConfigurationButtonLayoutVisibility(View.VISIBLE)
        view.setSetNumberText("0", "0")
        view.setSetNumberVisibility(View.GONE)
        view.setRepetitionNumberText("0")
        view.setRepetitionNumberVisibility(View.GONE)
        view.setSetsPauseText("-")
        view.setSetsPauseVisibility(View.GONE)
        // Time-based exercises show their full duration again; other exercises zero the timer and
        // hide it.
        if (view.getExerciseConfig().isTimeBasedExercise) {
            view.setTimerText(view.getExerciseConfig().duration)
            view.setTimerVisibility(View.VISIBLE)
        } else {
            view.setTimerText(0L)
            view.setTimerVisibility(View.GONE)
        }
        view.setStartExerciseButtonVisibility(View.VISIBLE)
        view.setDoneExerciseButtonVisibility(View.GONE)
        view.setStartExerciseButtonEnabled(true)
        view.restartLoopingVideo()
    }

    // Mirrors requestExerciseResults but marks the result aborted: the video flag is false, the
    // finish time is null and the abort time is set.
    internal fun requestExerciseResultsAbort(abortedAt: Date) {
        val exerciseId = view.getExerciseConfig().id
        val sessionNumber = view.getSessionNumber()
        val achievedRepetitionsAndSetsData = view.getDoneSetsCount()
        val intensityLevel = getIntensityLevel()
        val startedAt = view.getExerciseStartedAt()!!
        val parameters = ExerciseResult(exerciseId, sessionNumber,
                achievedRepetitionsAndSetsData, false,
                intensityLevel, startedAt, null, abortedAt, null)
        patientRemoteDataSource.postExerciseResult(parameters)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ this.onExerciseResultsAbortNext(it) }, { this.onExerciseResultsAbortError(it) })
    }

    private fun onExerciseResultsAbortNext(response: ExerciseResultResponse) {
        // Nothing to do
    }

    // When called from backToConfiguration the view has already been reset, so only the message is
    // shown.
    internal fun onExerciseResultsAbortError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))
    }

    // Stops recording, then deletes the recorded file if the view returns one.
    private fun deleteRecordedVideo() {
        view.stopRecordingVideo()
        view.getRecordedVideoFile()?.delete()
        view.showDebugToast("Video deleted.")
    }

    // Posts a finished result timed now; on success the upload is queued and the screen closes.
    override fun sendExerciseResultsAndStartFeedbackScreen() {
        requestExerciseResults(Date())
    }

    override fun startPlayingLoopVideo() {
        view.startPlayingLoopVideo()
    }

    // Receives the end of the start countdown and switches the view into the exercising state.
    class CountDownForDoingExerciseListener(v: ExerciseContract.View) : CountDownForStartingExerciseTask.CountDownListener {

        internal var view: ExerciseContract.View = v
            private set

        /**
         * Repetition exercises count either with a task independent of the video or with a
         * listener on each video loop; time-based exercises start the timer. Recording starts
         * last, after the start time is set.
         */
        override fun onFinish() {
            view.setDoingExercise(true)
            view.setExerciseStartedAt(Date())
            view.setStartExerciseButtonEnabled(false)
            view.setDoneExerciseButtonEnabled(true)
            view.restartLoopingVideo()
            if (view.getExerciseConfig().isRepetitionsAndSetsExercise) {
                view.setSetNumberVisibility(View.VISIBLE)
                view.setRepetitionNumberVisibility(View.VISIBLE)
                if (view.getExerciseConfig().isNotSynchronizedExecution) {
                    view.startNotSynchronizedCountUpTask()
                } else {
                    view.setLoopCountUpEventListenerToVideoPlayer()
                }
            } else if (view.getExerciseConfig().isTimeBasedExercise) {
                view.setTimerVisibility(View.VISIBLE)
                view.startTimerForTimeBasedExercise()
            }
            startRecordingVideoIfNeeded()
        }

        /**
         * The recording dot is shown only when recording was requested, and is hidden otherwise.
         */
        internal fun startRecordingVideoIfNeeded() {
            if (view.isRecordVideoChecked()) {
                view.startRecordingVideo()
                view.setRecordingVideoDotVisibility(View.VISIBLE)
            } else {
                view.setRecordingVideoDotVisibility(View.GONE)
            }
        }
    }
}
