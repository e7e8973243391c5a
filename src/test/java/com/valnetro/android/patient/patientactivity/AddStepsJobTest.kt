/*
 * Records daily steps from Today's add button and checks the conversions between steps, minutes
 * and kilometres as the user types. The test opens AddStepsActivity with the intent that Today
 * started, checks that saving an empty form is refused, types minutes and then kilometres, and
 * watches the other two fields follow. It then types a number too big to accept and saves.
 * Afterwards it reads the results back from the backend and expects one entry of 4000 steps, the
 * last valid value.
 */
package com.valnetro.android.patient.patientactivity

import android.view.View
import android.widget.EditText
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddStepsJobTest {
    companion object {
        lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = WeekJobs.startBackend() }
        @AfterClass @JvmStatic fun stop() = WeekJobs.stopBackend(backend)
    }

    @Before fun signIn() = WeekJobs.signIn(backend)

    /**
     * Focuses the field before setting its text, the way typing would; the fields that update
     * below are always the other two.
     */
    private fun EditText.type(text: String) { requestFocus(); setText(text) }

    @Test fun dailyStepsFromTodayAreConvertedCheckedAndPosted() {
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        // Drains every activity start queued while Today was set up, so the peek below sees only
        // the start caused by the button.
        while (shadowOf(today).nextStartedActivity != null) Unit
        // Clicks again on every round until a start is queued, in case the button does not react
        // yet on the first turns.
        WeekJobs.waitUntil { today.findViewById<View>(R.id.activityAddCountButton).run { performClick(); shadowOf(today).peekNextStartedActivity() != null } }
        val intent = shadowOf(today).nextStartedActivity
        val activity = Robolectric.buildActivity(AddStepsActivity::class.java, intent).setup().get()
        val steps = activity.findViewById<EditText>(R.id.stepsInput)
        val minutes = activity.findViewById<EditText>(R.id.minutesInput)
        val km = activity.findViewById<EditText>(R.id.distanceInput)
        // Daily entry hides the day selector; a weekly entry instead shows one item per day.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.daySelector).visibility)

        activity.findViewById<View>(R.id.saveStepsButton).performClick()
        assertEquals("Please enter your steps", steps.error.toString())

        minutes.type("10") // 600 s at 2 steps/s, 1.5 m/s
        // 600 s × 2 = 1200 steps; 600 × 1.5 = 900 m, and kilometres are shown whole and truncated,
        // so 900 m shows as 0.
        assertEquals("1200 0", "${steps.text} ${km.text}")
        km.type("3") // 3000 m at 1.3333 steps/m, 0.6667 s/m
        // 3000 m × 1.3333 = 4000 steps; 3000 × 0.6667 = 2000 s = 33.3 minutes, shown as 33.
        assertEquals("4000 33", "${steps.text} ${minutes.text}")
        minutes.type("99999999999")
        // Only the error is set; steps still holds 4000, and 4000 is the value the save posts.
        assertEquals("Number too big", minutes.error.toString())

        activity.findViewById<View>(R.id.saveStepsButton).performClick()
        WeekJobs.waitUntil { activity.isFinishing }
        assertEquals("Steps saved", ShadowToast.getTextOfLatestToast())
        val component = PatientApplication.instance.applicationComponent
        // Reads the results back from the backend, so the check covers the posted value and not
        // just the screen.
        val results = component.patientRemoteDataSource().getActivityItemResultsByDay(7001, 2).blockingFirst()
        assertEquals(listOf(4000L), results.data.map { it.attributes.steps })
    }
}
