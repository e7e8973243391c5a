/*
 * Tests the exercise preview under the LoggedIn rule. previewOf takes the first active day of a
 * given kind from the first therapy plan and sets up ExercisePreviewActivity for it. The first
 * test walks an exercise day and then an education day. For the exercise it checks the title, the
 * two pages and the health check (No, then Understand), and that Perform starts ExerciseActivity.
 * For the education day it checks that there is no health check and that Done posts a finished
 * result. The other tests recreate the activity and check that the restored pages and the restored
 * health check still work.
 */
package com.valnetro.android.patient.exercisepreview

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.exercise.ExerciseActivity
import com.valnetro.android.patient.main.LoggedIn
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Legacy preview: description and instruction pages, the health check, Perform for exercises, Done for education. */
@RunWith(RobolectricTestRunner::class)
class ExercisePreviewTest {

    @get:Rule
    val loggedIn = LoggedIn()

    /**
     * A getter, so each use looks up the current application component again rather than holding
     * one fetched before the rule has started.
     */
    private val remote get() = PatientApplication.getInstance().applicationComponent.patientRemoteDataSource()

    /** The preview of the plan's first active day of that kind, set up. */
    private fun previewOf(kind: ExerciseDay.Kind): Pair<ActivityController<ExercisePreviewActivity>, ExerciseDay> {
        // blockingFirst waits for each remote call. exerciseDays!! fails if the plan has no days,
        // and first throws if none is active and of the wanted kind.
        val day = remote.getTherapyPlan(remote.getTherapyPlans().blockingFirst()[0].id).blockingFirst().exerciseDays!!
                .first { it.exerciseKind == kind && it.isActive }
        val intent = PatientApplication.getInstance().applicationComponent.intentProvider().getExercisePreviewIntent(PatientApplication.getInstance(), day)
        return Robolectric.buildActivity(ExercisePreviewActivity::class.java, intent).setup() to day
    }

    @Test
    fun previewChecksHealthOpensTheExerciseAndPostsDoneEducation() {
        val backend = loggedIn.start()
        fun preview(kind: ExerciseDay.Kind): Pair<ExercisePreviewActivity, ExerciseDay> {
            val (controller, day) = previewOf(kind)
            val activity = controller.get()
            // A non-empty toolbar title is taken as the sign that the day has loaded; Host.settle
            // runs after it, before any view is read.
            LoggedIn.waitFor { activity.findViewById<Toolbar>(R.id.toolbar).title?.isNotEmpty() == true }
            Host.settle()
            return activity to day
        }

        val (exercise, exerciseDay) = preview(ExerciseDay.Kind.EXERCISE)
        assertEquals(exerciseDay.title, exercise.findViewById<Toolbar>(R.id.toolbar).title)
        // Exercise previews have two pages; their texts must include the config's introduction and
        // instruction.
        assertEquals(2, exercise.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        val config = remote.getExerciseConfig(exerciseDay.exerciseConfigId).blockingFirst()
        assertTrue("description and instruction pages", Host.texts(exercise.window.decorView).containsAll(listOf(config.introduction, config.instruction)))
        // Host.dialog() gives the open dialog, which is null once it has closed; !! makes a
        // missing health check fail here.
        val healthCheck = Host.dialog()!!
        // No is answered first, then Understand. Each click is followed by settle, so the dialog
        // has changed before the next view lookup.
        healthCheck.findViewById<View>(R.id.no_button).performClick()
        Host.settle()
        healthCheck.findViewById<View>(R.id.understand_button).performClick()
        Host.settle()
        assertNull("the health check closes", Host.dialog())
        exercise.findViewById<View>(R.id.perform_exercise_button).performClick()
        // nextStartedActivity is the intent the preview started. Its extra must carry the
        // ExerciseConfig with the day's config id, and Perform must also finish the preview.
        val started = shadowOf(exercise).nextStartedActivity
        assertEquals(ExerciseActivity::class.java.name, started.component!!.className)
        assertEquals(exerciseDay.exerciseConfigId, started.getParcelableExtra<ExerciseConfig>(ExerciseActivity.INTENT_EXTRA_PARAM_EXERCISE_CONFIG)!!.id)
        assertTrue(exercise.isFinishing)

        val (education, educationDay) = preview(ExerciseDay.Kind.EDUCATION)
        // For education, either no dialog is open or the open one has no no_button.
        assertNull("no health check for education", Host.dialog()?.findViewById<View>(R.id.no_button))
        education.findViewById<View>(R.id.done_education_button).performClick()
        // The screen finishing is awaited before the backend's results are read. last() takes the
        // newest result, which must name the education config and carry a non-null finished_at.
        LoggedIn.waitFor { education.isFinishing }
        assertTrue(education.isFinishing)
        val result = backend.state().exerciseResults().last()
        assertEquals(educationDay.exerciseConfigId, result.get("exercise_config_id").asLong)
        assertTrue(result.has("finished_at") && !result.get("finished_at").isJsonNull)
    }

    @Test
    fun recreatedPreviewShowsTheConfigOnItsRestoredPages() {
        loggedIn.start()
        val (controller, day) = previewOf(ExerciseDay.Kind.EDUCATION)
        Host.settle()
        // recreated (e.g. after a configuration change): the pager restores its earlier pages
        val preview = controller.recreate().get()
        LoggedIn.waitFor { preview.findViewById<Toolbar>(R.id.toolbar).title?.isNotEmpty() == true }
        Host.settle()
        val config = remote.getExerciseConfig(day.exerciseConfigId).blockingFirst()
        assertTrue("description and instruction pages", Host.texts(preview.window.decorView).containsAll(listOf(config.introduction, config.instruction)))
        assertFalse("the screen stays open", preview.isFinishing)
    }

    @Test
    fun healthCheckRestoredWithItsScreenStillCloses() {
        loggedIn.start()
        // The test waits until the health check shows its Yes button, then recreates the activity,
        // so the dialog comes back from saved state; Yes on that restored copy must still close
        // it.
        val controller = previewOf(ExerciseDay.Kind.EXERCISE).first
        LoggedIn.waitFor { Host.dialog()?.findViewById<View>(R.id.yes_button) != null }
        controller.recreate()
        Host.settle()
        Host.dialog()!!.findViewById<View>(R.id.yes_button).performClick()
        Host.settle()
        assertNull("the restored health check closes", Host.dialog())
    }
}
