/*
 * Handles the camera capture session used for video recording. Once the session is configured, it
 * stores the session on the fragment, refreshes the preview and starts the MediaRecorder,
 * recording the start uptime. On failure it disables camera features on the UI thread.
 */
package com.valnetro.android.patient.exercise

import android.hardware.camera2.CameraCaptureSession
import android.os.SystemClock

class RecordingStateCallback(private val fragment: ExerciseFragment) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        fragment.previewSession = cameraCaptureSession
        fragment.updatePreview()
        // If start throws IllegalStateException, recording is marked as not started and camera
        // functions are disabled. In either case the preparing flag is cleared.
        try {
            fragment.mediaRecorder!!.start()
            fragment.recordedVideoDurationMillis = 0L
            fragment.videoRecordingStartedUptimeMillis = SystemClock.uptimeMillis()
            fragment.recordingVideoStarted = true
            fragment.activity!!.runOnUiThread { fragment.showDebugToast("Video recording started.") }
        } catch (e: IllegalStateException) {
            fragment.showDebugToast("Failed to record video.")
            fragment.recordingVideoStarted = false
            fragment.activity!!.runOnUiThread { fragment.disableCameraRelatedFunctions() }
        } finally {
            fragment.preparingRecordingVideo = false
        }
    }

    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
        fragment.showDebugToast("Failed to record video.")
        fragment.activity!!.runOnUiThread { fragment.disableCameraRelatedFunctions() }
    }
}
