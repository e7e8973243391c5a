/*
 * Checks the exercise video upload. A bus event starts ExerciseResultFileUploadService, which puts
 * the file in the backend's S3 store, patches the exercise result with the object key and deletes
 * the local file. The first two tests post a real result, write a video file, send the event and
 * start the service from the intent it queued. They then pump the main looper until the work is
 * done or 10 s have passed. The third test drives the transfer listener directly to check how
 * progress and states are reported.
 */
package com.valnetro.android.patient.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.main.LoggedIn
import java.io.File
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Video upload: the recorded exercise's event starts the service, which uploads to S3, patches the result and deletes the file. */
@RunWith(RobolectricTestRunner::class)
class ExerciseResultFileUploadServiceTest {

    @get:Rule
    val loggedIn = LoggedIn()

    @Test
    fun uploadedVideoKeyIsPatchedIntoTheResultAndTheFileDeleted() {
        val backend = loggedIn.start()
        val app = PatientApplication.getInstance()
        val component = app.applicationComponent
        val now = Date()
        // Posting a result first gives the event a real result id and upload token.
        val response = component.patientRemoteDataSource()
                .postExerciseResult(ExerciseResult(102, 1, 0, true, 0, now, now, null, null)).blockingFirst()
        component.fileHelper().makeRecordedVideosDir()
        // Byte i is i.toByte(), so the content repeats every 256 bytes; the stored object can then
        // be compared byte for byte.
        val video = File(component.fileHelper().getRecordedVideoFilePath("102_01012026_120000000.mp4")).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        component.rxBus().send(Events.UploadExerciseVideo(response.id, response.uploadToken, video)) // as ExercisePresenter sends it

        // Pulls started services until the upload service appears and skips any others; if the
        // queue runs out first, first throws.
        val intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == ExerciseResultFileUploadService::class.java.name }
        // Builds the service from the queued intent and delivers one start command with flags 0
        // and start id 1.
        Robolectric.buildService(ExerciseResultFileUploadService::class.java, intent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var progressShown = false
        val key = "exercise_results/${response.id}/${video.name}"
        for (step in 1..200) { // the upload's callbacks come through the main looper
            // Progress is checked on every round, because the progress notification can be
            // replaced once the upload ends.
            progressShown = progressShown || notifications.allNotifications.any { it.extras.getInt(Notification.EXTRA_PROGRESS_MAX) == 100 }
            shadowOf(Looper.getMainLooper()).idle()
            // Stops as soon as the last result carries video_uuid and the file is gone; at most
            // 200 × 50 ms, about 10 s.
            if (backend.state().exerciseResults().last().has("video_uuid") && !video.exists()) break
            Thread.sleep(50)
        }
        assertTrue("the notification shows the upload's progress", progressShown)
        // Exactly one stored object must end with the expected key, and its content must equal
        // what was written.
        assertArrayEquals(ByteArray(4096) { it.toByte() }, backend.s3().objects().entries.single { it.key.endsWith(key) }.value)
        assertEquals(key, backend.state().exerciseResults().last().get("video_uuid").asString)
        assertFalse("the recorded file is deleted", video.exists())
    }

    @Test
    fun aFailedPatchAfterTheUploadShowsTheUploadErrorNotification() {
        loggedIn.start()
        val app = PatientApplication.getInstance()
        val component = app.applicationComponent
        val now = Date()
        val response = component.patientRemoteDataSource()
                .postExerciseResult(ExerciseResult(102, 1, 0, true, 0, now, now, null, null)).blockingFirst()
        component.fileHelper().makeRecordedVideosDir()
        // The content does not matter here, because only the error path is checked.
        val video = File(component.fileHelper().getRecordedVideoFilePath("102_01012026_120000000.mp4")).apply { writeBytes(ByteArray(4096)) }
        // the backend knows no result under this id, so the patch after the upload answers 404
        component.rxBus().send(Events.UploadExerciseVideo(response.id + 1, response.uploadToken, video))

        val intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == ExerciseResultFileUploadService::class.java.name }
        Robolectric.buildService(ExerciseResultFileUploadService::class.java, intent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A failure is detected by comparing the notification text with the upload-error string
        // resource.
        val failed = { notifications.allNotifications.any {
            it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == app.getString(R.string.error_message_failed_to_upload_video_file) } }
        for (step in 1..200) { // the upload's callbacks come through the main looper
            shadowOf(Looper.getMainLooper()).idle()
            if (failed()) break
            Thread.sleep(50)
        }
        assertTrue("the notification tells the upload failed", failed())
    }

    @Test
    fun transferListenerReportsProgressInPercentAndOnlyCompletionAsSuccess() {
        val events = mutableListOf<String>()
        val listener = ExerciseResultFileUploadService.RecordedVideoTransferListener(object : ExerciseResultFileUploadListener {
            override fun onFileUploadSuccess() { events += "success" }
            override fun onFileUploadError(throwable: Throwable) { events += "error" }
            override fun updateFileUploadNotification(progress: Int) { events += "$progress%" }
        })
        // 512 / 2048 is 25 %.
        listener.onProgressChanged(1, 512, 2048)
        listener.onProgressChanged(1, 2048, 2048)
        // Every TransferState is fed in, yet only one "success" appears in the list, so completion
        // alone counts as success.
        TransferState.values().forEach { listener.onStateChanged(1, it) }
        // onError is passed on as an upload error.
        listener.onError(1, Exception("network"))
        assertEquals(listOf("25%", "100%", "success", "error"), events)
    }
}
