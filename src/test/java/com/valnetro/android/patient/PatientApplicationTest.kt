package com.valnetro.android.patient

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.FormFields
import com.valnetro.android.patient.data.UploadToken
import com.valnetro.android.patient.service.ExerciseResultFileUploadService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application created from the manifest takes a recorded video sent on the bus to the upload service. */
@RunWith(RobolectricTestRunner::class)
class PatientApplicationTest {

    @Test
    fun recordedVideoGoesToTheUploadService() {
        val app = PatientApplication.getInstance()
        val video = File(app.cacheDir, "exercise.mp4")
        app.applicationComponent.rxBus()
            .send(Events.UploadExerciseVideo(7L, UploadToken(FormFields("videos/\${filename}")), video))

        assertEquals(TransferService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val upload = shadowOf(app).nextStartedService
        assertEquals(ExerciseResultFileUploadService::class.java.name, upload.component!!.className)
        assertEquals(7L, upload.getLongExtra(ExerciseResultFileUploadService.INTENT_KEY_EXERCISE_RESULT_ID, -1))
        assertEquals(video, upload.getSerializableExtra(ExerciseResultFileUploadService.INTENT_KEY_RECORDED_VIDEO_FIlE))
    }
}
