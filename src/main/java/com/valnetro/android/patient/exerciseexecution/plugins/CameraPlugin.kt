/*
 * Drives the camera mirror and the optional recording as a lifecycle observer. onCreate sets the
 * visibility of the layout and the badge, and registers the listener only when the mirror is on.
 * The listener starts a recording each time the camera opens and shows or hides the badge from the
 * recording callbacks. stopVideo ends the recording; isStopped, shared with the start check, makes
 * that stop final.
 */
package com.valnetro.android.patient.exerciseexecution.plugins

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valnetro.android.patient.exerciseexecution.VideoFile
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Shows the camera mirror when it is enabled and, when recording is enabled too, records the
 * exercise into the video file while the badge is shown. The camera itself follows the fragment's
 * lifecycle (setLifecycleOwner in the fragment).
 */
class CameraPlugin @Inject constructor(
  private val camera: CameraView,
  @Named("MIRROR_LAYOUT") private val cameraLayout: ConstraintLayout,
  @Named("EXERCISE_MIRROR_ENABLED") private val isEnabled: Boolean,
  @Named("RECORDING_ENABLED") private val isRecordingEnabled: Boolean,
  @Named("VIDEO_FILE") private val videoFile: VideoFile,
  @Named("IS_RECORDING_BADGE") private val recordingBadge: ImageView
) : LifecycleObserver {

  /**
   * Set once stopVideo was asked for, so a camera that opens again afterwards does not record a
   * second time into the same file.
   */
  private var isStopped = false

  private val cameraListener = object : CameraListener() {
    override fun onCameraOpened(options: CameraOptions) {
      // Recording is tried on every open event, for example when the camera opens again after the
      // screen resumes. isStopped and isTakingVideo keep this to at most one recording, and none
      // after a stop.
      startRecordingIfNeeded()
    }

    override fun onCameraError(exception: CameraException) {
      Timber.e(exception, "Camera error")
      // An error hides the badge so it does not keep showing a recording that is not happening.
      recordingBadge.visibility = View.GONE
    }

    override fun onVideoRecordingStart() {
      recordingBadge.visibility = View.VISIBLE
    }

    override fun onVideoRecordingEnd() {
      recordingBadge.visibility = View.GONE
    }

    override fun onVideoTaken(result: VideoResult) {
      Timber.i("Exercise recorded to ${result.file}")
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    cameraLayout.visibility = if (isEnabled) View.VISIBLE else View.GONE
    recordingBadge.visibility = View.GONE
    if (isEnabled) {
      camera.addCameraListener(cameraListener)
    }
  }

  private fun startRecordingIfNeeded() {
    // An empty VideoFile (recording off) has no file, so nothing is recorded and the other checks
    // are skipped.
    val file = videoFile.file ?: return
    // All four must hold: mirror on, recording on, not stopped, and not already recording. For
    // example, a second open during a running recording is skipped.
    if (isEnabled && isRecordingEnabled && !isStopped && !camera.isTakingVideo) {
      camera.takeVideo(file)
    }
  }

  /**
   * Ends the recording; the file is complete once the camera reports the video taken.
   */
  fun stopVideo() {
    isStopped = true
    // stopVideo on the camera is only called while it is recording. The badge is hidden either
    // way, even if no recording ever started.
    if (camera.isTakingVideo) {
      camera.stopVideo()
    }
    recordingBadge.visibility = View.GONE
  }

  /**
   * With the mirror on, the camera follows the fragment's lifecycle (setLifecycleOwner) and is
   * destroyed with it; otherwise it was never opened and is released here.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // The listener is removed in every case, even when the mirror was off and it was never added.
    camera.removeCameraListener(cameraListener)
    if (!isEnabled) {
      camera.destroy()
    }
  }
}
