/*
 * Defines the MVP contract for the exercise screen. View lists what a presenter can drive on
 * screen: control visibility, timers and countdowns, camera recording, and a looping video with
 * speed levels. It also lists flags and checkbox states that the view stores for the presenter to
 * read and set. Presenter lists the user actions it handles and extends BasePresenter.
 */
package com.valnetro.android.patient.exercise

import com.valnetro.android.patient.camera.CameraFacing
import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exercise.task.CountDownForStartingExerciseTask

import java.io.File
import java.util.Date

interface ExerciseContract {
    interface View : BaseView {
        fun setRecordVideoCheckBoxVisibility(visibility: Int)
        fun setFullscreenCheckBoxVisibility(visibility: Int)
        fun setMirrorCheckBoxVisibility(visibility: Int)
        fun setTimerVisibility(visibility: Int)
        /**
         * Overloaded: a count of seconds, or text the caller has already formatted.
         */
        fun setTimerText(second: Long)
        fun setTimerText(timerText: String)
        fun setBackButtonEnabled(enabled: Boolean)
        fun setRepetitionNumberVisibility(visibility: Int)
        fun setRepetitionNumberText(number: String)
        fun setTextureViewVisibility(visibility: Int)
        fun setCountDownFilterVisibility(visibility: Int)
        fun setSystemUiVisibilityAsFullscreen()
        fun showCountDownForStartingExercise()
        /**
         * The caller passes in its own listener, typed by CountDownForStartingExerciseTask, so the
         * countdown can notify it.
         */
        fun startCountDownForDoingExercise(onCountDownListener: CountDownForStartingExerciseTask.CountDownListener)
        fun cancelCountDownForStartingExercise()
        fun setStartExerciseButtonVisibility(visibility: Int)
        fun isFullscreenAvailable(): Boolean
        fun isMirrorChecked(): Boolean
        fun isFullscreenChecked(): Boolean
        fun isRecordVideoChecked(): Boolean
        /**
         * Overloaded with the String version further down, so a pause can be shown as a raw Int or
         * as preformatted text.
         */
        fun setSetsPauseText(sets_pause: Int)
        fun setSetNumberText(setNumber: String, totalSetNumber: String)
        fun setSetNumberVisibility(visibility: Int)
        fun setSetsPauseVisibility(visibility: Int)
        fun getRecordedVideoDurationMillis(): Long
        /**
         * Recording is split into separate prepare, start and stop steps; getRecordedVideoFile
         * returns File?, so callers must allow for no file.
         */
        fun prepareRecordingVideo()
        fun startRecordingVideo()
        fun stopRecordingVideo()
        fun setRecordingVideoDotVisibility(visibility: Int)
        fun getRecordedVideoFile(): File?
        fun getRecordedVideoWidth(): Int
        fun getRecordedVideoHeight(): Int
        fun isTextureViewFullscreen(): Boolean
        fun changeTextureViewSizeAsFullscreen()
        fun changeTextureViewSizeAsOriginal()
        fun setConfigurationButtonLayoutVisibility(visibility: Int)
        fun setLoopSpeedLayoutVisibility(visibility: Int)
        fun swapViews()
        fun setSetsPauseText(sets_pause: String)
        fun minusLoopSpeedLevel()
        fun plusLoopSpeedLevel()
        fun startNotSynchronizedCountUpTask()
        fun cancelNotSynchronizedCountUpTask()
        fun startTimerForTimeBasedExercise()
        fun cancelTimerForTimeBasedExercise()
        fun setDoneExerciseButtonVisibility(visibility: Int)
        /**
         * The looping video is driven in steps too; isLoopingVideoStateReady lets the presenter
         * check readiness before playing or seeking.
         */
        fun preparePlayingLoopingVideo()
        fun setDoneExerciseButtonEnabled(enabled: Boolean)
        fun isLoopingVideoStateReady(): Boolean
        fun startPlayingLoopVideo()
        fun pauseLoopingVideo()
        fun restartLoopingVideo()
        fun stopLoopingVideo()
        fun setMinusButtonEnabled(enabled: Boolean)
        fun setPlusButtonEnabled(enabled: Boolean)
        fun setStartExerciseButtonEnabled(enabled: Boolean)
        /**
         * These attach and detach the count-up listener on the video player.
         */
        fun setLoopCountUpEventListenerToVideoPlayer()
        fun removeCountUpEventListenerToVideoPlayer()
        fun backToConfiguration()
        fun setCountDownText(text: String)
        fun seekLoopingVideoTo(millis:Long)
        fun showBackToExerciseConfigurationDialog()
        fun sendExerciseResultsAndStartFeedbackScreen()
        /**
         * State queries; the View holds these flags, and the presenter changes them through
         * setCountingDown and setDoingExercise below.
         */
        fun isRecordingVideoStarted():Boolean
        fun isCountingDown():Boolean
        fun isDoingExercise():Boolean
        fun getCurrentCameraFacing(): CameraFacing
        /**
         * Throws until the screen has been given its exercise config.
         */
        fun getExerciseConfig(): ExerciseConfig
        fun getDoneSetsCount(): Int
        fun onBackPressed()
        fun getExerciseButtonAvailable(): Boolean
        /**
         * Nullable, matching setExerciseStartedAt(Date?), which lets the start time be cleared
         * with null.
         */
        fun getExerciseStartedAt(): Date?
        fun setExerciseButtonAvailable(available: Boolean)
        fun checkNetworkPermission()
        fun checkVideoPermissions()
        fun disableCameraRelatedFunctions()
        fun getSessionNumber(): Int
        fun getIntensityLevel(): Int
        fun setExerciseStartedAt(date: Date?)
        /**
         * These setters mirror isMirrorChecked, isFullscreenChecked and isRecordVideoChecked, so
         * the presenter can set checkbox state as well as read it.
         */
        fun setMirrorChecked(check: Boolean)
        fun setFullscreenChecked(check: Boolean)
        fun setRecordVideoChecked(check: Boolean)
        fun setCountingDown(isCountingDown: Boolean)
        fun setDoingExercise(isDoingExercise: Boolean)

    }

    /**
     * Handlers for user actions; several share names with View methods, such as swapViews and
     * plusLoopSpeedLevel, and the on...Checked ones receive the new checkbox state.
     */
    abstract class Presenter: BasePresenter() {
        abstract fun plusLoopSpeedLevel()
        abstract fun minusLoopSpeedLevel()
        abstract fun swapViews()
        abstract fun onExerciseButtonClick()
        abstract fun onFullscreenChecked(isChecked:Boolean)
        abstract fun setSystemUiVisibilityAsFullscreen()
        abstract fun onMirrorChecked(isChecked:Boolean)
        abstract fun backToConfiguration()
        abstract fun startPlayingLoopVideo()
        abstract fun setMinusButtonEnabled(enabled: Boolean)
        abstract fun setPlusButtonEnabled(enabled: Boolean)
        abstract fun onRecordVideoChecked(isChecked:Boolean)
        abstract fun sendExerciseResultsAndStartFeedbackScreen()
        /**
         * Both View and Presenter declare onBackPressed; ExerciseActivity sends system back
         * presses to the fragment's onBackPressed instead of finishing.
         */
        abstract fun onBackPressed()

    }
}
