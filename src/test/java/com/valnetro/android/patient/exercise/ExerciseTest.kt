/*
 * Runs the recorded exercise screen end to end and the two countdown drivers on their own, all
 * with a backend from the LoggedIn rule. The screen test registers a front camera, gives the
 * preview a surface and writes the recorded file. It then runs the looper until the activity
 * finishes and checks the spoken countdown, the posted result and the upload service intent. The
 * countdown tests pass a proxy view that logs every call and a fresh voice player. They route
 * RxJava's computation scheduler to the main thread and advance it with runUntil, and resetRx
 * undoes that routing after each test.
 */
package com.valnetro.android.patient.exercise

import android.Manifest
import android.content.DialogInterface
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Size
import android.view.TextureView
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.Player
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.sound.VoicePlayer
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exercise.task.CountDownForLoopExerciseEventListener
import com.valnetro.android.patient.exercise.task.CountDownForNotSynchronizedExerciseTask
import com.valnetro.android.patient.main.LoggedIn
import com.valnetro.android.patient.service.ExerciseResultFileUploadService
import com.valnetro.android.patient.view.component.FloatingSwitch
import com.valnetro.stub.host.Host
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Legacy recorded exercise: camera preview, TTS countdown and timer, result post, video handed to the upload. */
@RunWith(RobolectricTestRunner::class)
class ExerciseTest {

    /**
     * The rule provides the logged-in state, and each test starts its backend through start().
     */
    @get:Rule
    val loggedIn = LoggedIn()

    private val app get() = PatientApplication.getInstance()

    /** Advances the main looper's clock step by step (background tasks wait on it) until check passes. */
    private fun runUntil(seconds: Int, check: () -> Boolean) {
        // Each step advances 250 ms of looper time, so seconds x 4 steps cover the given seconds;
        // runUntil(15) is 60 steps. If check never passes it returns quietly and leaves the
        // failure to the assertions after it.
        repeat(seconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (check()) return
            // The short real sleep gives background threads time to act before the next check.
            Thread.sleep(20)
        }
    }

    /**
     * This reads only the most recent TextToSpeech instance, so building a new voice() starts an
     * empty list.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList

    /** The device's capture session drops pending captures; Robolectric's session shadow lacks abortCaptures. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    class CaptureSessionShadow : ShadowCameraCaptureSessionImpl() {
        @Implementation
        protected fun abortCaptures(): Unit = Unit
    }

    @Test
    @Config(shadows = [CaptureSessionShadow::class])
    fun recordedTimedExerciseCountsDownPostsTheResultAndHandsTheVideoToTheUpload() {
        val backend = loggedIn.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // The camera is a front camera with sensor orientation 270 and two output sizes, 1280x720
        // and 640x480.
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).addOutputSize(Size(640, 480)).build())
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        val component = app.applicationComponent
        // Config 102 is read from the backend, so the intent carries the same config that the
        // posted result must name.
        val config = component.patientRemoteDataSource().getExerciseConfig(102).blockingFirst()
        val controller = Robolectric.buildActivity(ExerciseActivity::class.java, component.intentProvider().getExerciseIntent(app, config, 1))
                .create().start().postCreate(null)
        val activity = controller.get()
        // The device's camera preview surface (Robolectric draws no hardware layer that would make one).
        activity.findViewById<TextureView>(R.id.texture_view).setSurfaceTexture(SurfaceTexture(false))
        controller.resume().visible()
        Host.settle()
        (Host.dialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick() // Wi-Fi notice
        // Turning the switch on makes this a recorded run, which the result later reports as
        // with_video.
        activity.findViewById<FloatingSwitch>(R.id.record_video_switch).performClick()
        val start = activity.findViewById<View>(R.id.start_exercise_button)
        // waitFor clicks again on each try and stops once the start button is gone.
        LoggedIn.waitFor { start.performClick(); start.visibility == View.GONE }
        assertEquals(View.GONE, start.visibility)

        val dot = activity.findViewById<View>(R.id.recording_video_dot)
        // The recording dot shows once recording runs, and only after that is the file path read.
        runUntil(15) { dot.visibility == View.VISIBLE }
        // The device's recorder writes the file (Robolectric's MediaRecorder writes none).
        val fragment = activity.supportFragmentManager.findFragmentByTag(ExerciseActivity.FRAGMENT_TAG_EXERCISE)!!
        // videoFilePath is private, so it is read by reflection, and 4096 bytes are written there
        // for the upload to find.
        val video = File(ExerciseFragment::class.java.getDeclaredField("videoFilePath").apply { isAccessible = true }.get(fragment) as String)
        video.writeBytes(ByteArray(4096) { it.toByte() })
        // Up to 40 s of looper time cover the countdown, the exercise and the result post.
        runUntil(40) { activity.isFinishing }

        // Other phrases are filtered out, and the first eight spoken numbers must count down from
        // 8 to 1.
        assertEquals((8 downTo 1).map { it.toString() }, spoken().filter { it.toIntOrNull() in 1..8 }.take(8))
        assertTrue(spoken().containsAll(listOf(app.getString(R.string.text_to_speech_lets_go), app.getString(R.string.text_to_speech_done))))
        assertTrue(activity.isFinishing)
        val result = backend.state().exerciseResults().last()
        assertEquals(102L, result.get("exercise_config_id").asLong)
        assertTrue(result.get("with_video").asBoolean)
        // Started services are drained in order until the upload one turns up, and first throws if
        // it never does.
        val upload = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == ExerciseResultFileUploadService::class.java.name }
        // The upload names the posted result's id and the exact file written above.
        assertEquals(result.get("id").asLong, upload.getLongExtra(ExerciseResultFileUploadService.INTENT_KEY_EXERCISE_RESULT_ID, -1))
        assertEquals(video, upload.getSerializableExtra(ExerciseResultFileUploadService.INTENT_KEY_RECORDED_VIDEO_FIlE))
    }

    /** An ExerciseContract.View that answers the config and records every call as "name(args)". */
    private fun view(config: ExerciseConfig, calls: MutableList<String>) = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(ExerciseContract.View::class.java)) { _, method, args ->
        calls += "${method.name}(${args?.joinToString() ?: ""})"
        // Primitive return types need a value, because a proxy that returns null for them throws
        // NullPointerException. So booleans answer false and numbers answer 0.
        when {
            method.name == "getExerciseConfig" -> config
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    } as ExerciseContract.View

    /**
     * This fetches config 103 and overrides its sets, repetitions and pause. A repetition duration
     * of 1 keeps each count short.
     */
    private fun config(sets: Int, repetitions: Int, pause: Int) =
            app.applicationComponent.patientRemoteDataSource().getExerciseConfig(103).blockingFirst()
                    .apply { setsCount = sets; repetitionsCount = repetitions; setsPause = pause; repetitionDuration = 1 }

    /**
     * Each call builds a new TextToSpeech, which spoken() then reads.
     */
    private fun voice() = ExerciseVoicePlayer(app, VoicePlayer(TextToSpeech(app, null), app.packageName))

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun loopCountingFollowsVideoLoopsThroughSetsAndPauseThenSendsTheResult() {
        loggedIn.start()
        RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.mainThread() } // set pauses tick on the looper's clock
        val calls = mutableListOf<String>()
        val listener = CountDownForLoopExerciseEventListener(view(config(2, 2, 1), calls), voice(), app.applicationComponent.postExecutionThread())
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        listener.onPlayerStateChanged(true, Player.STATE_READY) // only the first start counts
        // Two auto transitions are two finished loops, the two repetitions of set 1. After them
        // the video pauses for the break.
        repeat(2) { listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION) }
        assertEquals(listOf("Set 1, 2", "1"), spoken())
        assertTrue(calls.contains("pauseLoopingVideo()"))
        // The break speaks 1 and 0 on the looper's clock, then the video restarts for set 2.
        runUntil(5) { calls.contains("restartLoopingVideo()") }
        assertEquals(listOf("Set 1, 2", "1", "Break", "1", "0"), spoken())
        assertEquals(2, listener.currentSetNumber)
        // Three more transitions end set 2, which stops the video and sends the result.
        repeat(3) { listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION) }
        runUntil(2) { calls.contains("sendExerciseResultsAndStartFeedbackScreen()") }
        // drop(5) skips the phrases of set 1 and the break.
        assertEquals(listOf("Set 2, 2", "1", "Done"), spoken().drop(5))
        assertTrue(calls.indexOf("stopLoopingVideo()") < calls.indexOf("sendExerciseResultsAndStartFeedbackScreen()"))
    }

    @Test
    fun notSynchronizedCountingTicksRepetitionsBreaksBetweenSetsThenSendsTheResult() {
        loggedIn.start()
        RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.mainThread() } // set pauses tick on the looper's clock
        val calls = mutableListOf<String>()
        val task = CountDownForNotSynchronizedExerciseTask(view(config(2, 2, 1), calls), voice(), app.applicationComponent.postExecutionThread())
        // execute counts on its own, without player events: set 1, a one-second break, then set 2.
        task.execute()
        runUntil(15) { calls.contains("sendExerciseResultsAndStartFeedbackScreen()") }
        assertEquals(listOf("Set 1, 2", "1", "Break", "1", "0", "Set 2, 2", "1", "Done"), spoken())
        // The 0 passed to setSetsPauseVisibility is the value of View.VISIBLE, so the pause
        // display was shown.
        assertTrue(calls.containsAll(listOf("setSetNumberText(2, 2)", "setSetsPauseVisibility(0)", "stopLoopingVideo()")))
        assertEquals(2, task.currentSetNumber)

        // with one repetition a set, every set is still counted
        val oneRepetitionCalls = mutableListOf<String>()
        // A fresh voice() means spoken() now reads a new, empty list.
        val oneRepetition = CountDownForNotSynchronizedExerciseTask(view(config(2, 1, 1), oneRepetitionCalls), voice(), app.applicationComponent.postExecutionThread())
        oneRepetition.execute()
        runUntil(15) { oneRepetitionCalls.contains("sendExerciseResultsAndStartFeedbackScreen()") }
        // With one repetition a set no numbers are spoken, yet both sets run and the break still
        // counts between them.
        assertEquals(listOf("Set 1, 1", "Break", "1", "0", "Set 2, 1", "Done"), spoken())
        assertEquals(2, oneRepetition.currentSetNumber)
    }
}
