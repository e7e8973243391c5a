/*
 * Runs one guided exercise from its info page to the finish dialog. It turns on mirror and
 * recording, then counts repetitions by calling the view model's onVideoLoop directly. It checks
 * the break between sets, Start/Pause, and the pause when the activity is paused and resumed. It
 * then reads the backend's result, today's plan and the uploaded object. Each change is awaited
 * with JobHost.waitFor, whose Boolean is asserted where the step must happen. JobHost.finish runs
 * after the test.
 */
package com.valnetro.android.patient.exerciseexec

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.exercisesettings.ExerciseSettingsFragment
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState.RunningState
import com.valnetro.android.patient.inapprating.InAppRatingController
import com.valnetro.android.patient.todaysactivities.JobHost
import com.valnetro.android.patient.todaysactivities.JobHost.waitFor
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GuidedExecutionTest {

    @After
    fun finish() = JobHost.finish()

    @Test
    fun setsWithBreakPauseAndRecordingArePostedUploadedAndLeadBackToToday() {
        val backend = JobHost.logIn()
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        // Camera and audio permissions are granted on the application before the activity is
        // built, since the test turns recording on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // setShown(true) is stored before the activity is built, so it is already in place when
        // the finish flow runs.
        InAppRatingController(app).setShown(true)
        val knee = JobHost.todaysConfigs().first { it.id == 101L } // 2 sets of 5 repetitions, 5 s break
        val intent = app.applicationComponent.intentProvider().getExerciseExecutionIntent(app, arrayListOf(knee))
        val controller = Robolectric.buildActivity(ExerciseExecutionActivity::class.java, intent).setup()
        val activity = controller.get()
        val fm = activity.supportFragmentManager
        val page = { fm.findFragmentById(R.id.content_frame)!! }
        assertTrue(page() is ExerciseInfoFragment)
        // the training's only exercise can still be ended from its info page
        assertEquals(View.VISIBLE, page().requireView().findViewById<View>(R.id.skip_button).visibility)

        // settings: mirror and recording on
        page().requireView().findViewById<View>(R.id.settings_button).performClick()
        assertTrue(waitFor { fm.fragments.any { it is ExerciseSettingsFragment } })
        val settings = fm.fragments.first { it is ExerciseSettingsFragment }.requireView()
        settings.findViewById<Switch>(R.id.mirror_switch).isChecked = true
        // The record switch is set only after record_layout becomes visible, which the test
        // expects once mirror is on. This wait's result is not asserted, so if the layout never
        // shows, the test fails later rather than here.
        waitFor { settings.findViewById<View>(R.id.record_layout).visibility == View.VISIBLE }
        settings.findViewById<Switch>(R.id.record_switch).isChecked = true
        settings.findViewById<View>(R.id.save).performClick()

        val execution = JobHost.startExercise(activity)
        val viewModel = execution.viewModel
        val text = { id: Int -> execution.requireView().findViewById<TextView>(id).text.toString() }
        // The counter shows repetitions left in the current set: 5 at the start of a set of 5.
        assertEquals("5", text(R.id.mainProgressText))

        // each loop of the video is one repetition (the device's player reports them)
        repeat(4) { viewModel.onVideoLoop(); waitFor { true } }
        // Four loops take the counter from 5 to 5 − 4 = 1.
        assertEquals("1", text(R.id.mainProgressText))
        // The fifth loop ends set one. The pause dialog must appear, then close on its own, with
        // the state back to RUNNING and the counter reset to 5 for set two.
        viewModel.onVideoLoop()
        assertTrue(waitFor { fm.findFragmentByTag("pause_dialog") != null })
        assertTrue(waitFor { viewModel.store.state.runningState == RunningState.RUNNING && fm.findFragmentByTag("pause_dialog") == null })
        assertEquals("5", text(R.id.mainProgressText))

        val startPause = execution.requireView().findViewById<Button>(R.id.start_button)
        startPause.performClick()
        assertTrue(waitFor { viewModel.store.state.runningState == RunningState.PAUSED })
        // While paused, the same button's label switches to the button_start string.
        assertEquals(app.getString(R.string.button_start), startPause.text.toString())
        startPause.performClick()
        assertTrue(waitFor { viewModel.store.state.runningState == RunningState.RUNNING })
        // the app leaves the foreground and comes back: paused there, continued with Start
        controller.pause().resume()
        assertTrue(waitFor { viewModel.store.state.runningState == RunningState.PAUSED })
        startPause.performClick()
        assertTrue(waitFor { viewModel.store.state.runningState == RunningState.RUNNING })

        // the camera's recording (the host's camera writes none)
        val recording = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        // These test bytes go into the file the view model will upload; the upload check further
        // down compares the stored object with them byte for byte.
        viewModel.videoFile!!.writeBytes(recording)
        // Five more loops finish set two, which ends the exercise and opens Finish_dialog.
        repeat(5) { viewModel.onVideoLoop(); waitFor { true } }
        assertTrue(waitFor { fm.findFragmentByTag("Finish_dialog") != null })
        val resultId = viewModel.exerciseConfig.resultId
        assertNotNull(resultId)
        // single fails if the backend holds zero or several results with this id; the one found
        // must record both sets.
        assertEquals(2, backend.state().exerciseResults().single { it.get("id").asLong == resultId }.get("sets_count").asInt)
        // Today's plan must now mark config 101 as completed; single fails unless exactly one plan
        // entry has that config id.
        assertTrue(JobHost.todaysPlan().store.state.todayPlanModel!!.exercises.single { it.exerciseConfigId == 101L }.isCompleted)
        // Exactly one stored object's key must contain this result's exercise_results path.
        val uploaded = backend.s3().objects().entries.single { it.key.contains("exercise_results/$resultId/") }
        assertArrayEquals(recording, uploaded.value)

        val finish = fm.findFragmentByTag("Finish_dialog") as DialogFragment
        assertEquals(View.VISIBLE, finish.requireView().findViewById<View>(R.id.skip_button).visibility) // Feedback
        finish.requireView().findViewById<View>(R.id.start_button).performClick()
        // Start on the finish dialog leads to Today's activities; started returns null if that
        // activity was not launched, which fails the assertion.
        assertNotNull(JobHost.started(activity, TodaysActivitiesActivity::class.java))
    }
}
