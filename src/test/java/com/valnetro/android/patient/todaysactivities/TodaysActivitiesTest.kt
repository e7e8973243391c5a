package com.valnetro.android.patient.todaysactivities

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.patientactivity.AddStepsActivity
import com.valnetro.android.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Therapy screens logged in against the backend stand-in: week tab, add steps, My Clinic (today and training: TodayDashboardTest, StartTrainingTest). */
@RunWith(RobolectricTestRunner::class)
class TodaysActivitiesTest {

    @After
    fun finish() = JobHost.finish()

    private fun logIn() {
        JobHost.logIn()
    }

    /** Runs the main looper until check passes or about five seconds have gone. */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun weekTabShowsTheWeeksCounts() {
        logIn()
        val activity = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_therapy_week
        waitFor { activity.findViewById<TextView>(R.id.exercise_count_text)?.text?.toString()?.let { it.isNotEmpty() && it != "0" } == true }

        val exercises = activity.findViewById<TextView>(R.id.exercise_count_text).text.toString()
        assertTrue("week exercise count: '$exercises'", exercises.toInt() > 0)
    }

    @Test
    fun addStepsFromTheTodayCardPostsAndCloses() {
        logIn()
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        val addButton = { today.findViewById<Button>(R.id.activityAddCountButton) }
        waitFor { today.findViewById<View>(R.id.patientActivityCardToday)?.visibility == View.VISIBLE }
        addButton().performClick()
        val intent = JobHost.started(today, AddStepsActivity::class.java)
        assertNotNull("add steps opened", intent)

        val addSteps = Robolectric.buildActivity(AddStepsActivity::class.java, intent).setup().get()
        addSteps.findViewById<EditText>(R.id.stepsInput).setText("1234")
        addSteps.findViewById<Button>(R.id.saveStepsButton).performClick()
        waitFor { addSteps.isFinishing }
        assertTrue("add steps closes after the post", addSteps.isFinishing)
    }

    @Test
    fun myClinicInfoShowsTheClinic() {
        logIn()
        val activity = Robolectric.buildActivity(MyClinicInfoActivity::class.java).setup().get()
        val headline = activity.findViewById<TextView>(R.id.myClinicInfoHeadline)
        waitFor { headline.text.isNotEmpty() }
        assertTrue("clinic title shown", headline.text.isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frameData).visibility)
    }
}
