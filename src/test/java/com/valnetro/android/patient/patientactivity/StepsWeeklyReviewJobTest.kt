/*
 * Checks the weekly steps review. It posts 2500 steps for today, opens the review from the Week
 * tab's steps card, and checks the day row, the progress against the goal and the week's date
 * range. It then follows the add button into AddStepsActivity in weekly mode, saves 800 steps for
 * the week's first day and resumes the review to see both days and the new total. Finally it
 * checks that the sync button opens GarlerexActivity.
 */
package com.valnetro.android.patient.patientactivity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.valnetro.android.patient.R
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.WeekJobs.text
import com.valnetro.android.patient.garlerex.GarlerexActivity
import com.valnetro.stub.backend.BackendServer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepsWeeklyReviewJobTest {
    companion object {
        lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = WeekJobs.startBackend() }
        @AfterClass @JvmStatic fun stop() = WeekJobs.stopBackend(backend)
    }

    @Before fun signIn() = WeekJobs.signIn(backend)

    @Test fun reviewShowsDaysGoalAndWeekAndLeadsToAddStepsAndSync() {
        // These steps are saved for today before the review opens, so the review shows exactly one
        // day row at first.
        WeekJobs.postSteps(2500)
        val week = WeekJobs.openWeekTab().get()
        WeekJobs.click(week.findViewById(R.id.steps_card))
        val review = Robolectric.buildActivity(StepsWeeklyReviewActivity::class.java, shadowOf(week).nextStartedActivity).setup()
        val activity = review.get()
        // Rows are added once the data loads, so the test waits for the first one.
        WeekJobs.waitUntil { activity.findViewById<LinearLayout>(R.id.dailyStepsContainer).childCount == 1 }
        // 2500 steps: 0.5 s and 0.75 m a step
        assertEquals(listOf(LocalDate.now().toString(), "2500", "20", "1"), WeekJobs.texts(activity.findViewById(R.id.dailyStepsContainer)))
        assertEquals("2500 / 42000", activity.text(R.id.progressTextView) + " / " + activity.text(R.id.goalTextView))
        // the plan started 9 days ago: week 2 runs from 2 days ago to 4 days ahead
        val format = SimpleDateFormat("d MMM", Locale.getDefault())
        // Formats today shifted by offset days, in the device locale, the same way the review
        // formats its dates.
        val day = { offset: Int -> format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time) }
        assertEquals("${day(-2)} - ${day(4)}", activity.text(R.id.weekIndicator))

        WeekJobs.click(activity.findViewById(R.id.activityAddCountButton))
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(AddStepsActivity::class.java.name, add.component!!.className)
        assertEquals(AddStepsActivity.Type.WEEKLY, add.getSerializableExtra("EXTRA_TYPE"))
        // The week start is passed in milliseconds; formatted, it has to match the first day of
        // the range shown.
        val start = Calendar.getInstance().apply { timeInMillis = add.getLongExtra("EXTRA_WEEK_START", 0) }
        assertEquals(day(-2), format.format(start.time))
        assertEquals(8001L, add.getLongExtra("EXTRA_TASK_ID", -1))

        // steps for the week's first day, then back in the review
        val addSteps = Robolectric.buildActivity(AddStepsActivity::class.java, add).setup().get()
        // In weekly mode the selector holds one entry for each of the week's seven days.
        assertEquals(7, addSteps.findViewById<Spinner>(R.id.daySelector).count)
        addSteps.findViewById<EditText>(R.id.stepsInput).setText("800")
        WeekJobs.click(addSteps.findViewById(R.id.saveStepsButton))
        WeekJobs.waitUntil { addSteps.isFinishing }
        // Pausing and resuming makes the review load again and pick up the new steps.
        review.pause().resume()
        WeekJobs.waitUntil { activity.findViewById<LinearLayout>(R.id.dailyStepsContainer).childCount == 2 }
        // The new row comes first because its day, two days ago, is earlier than today.
        assertEquals(LocalDate.now().minusDays(2).toString(), WeekJobs.texts(activity.findViewById(R.id.dailyStepsContainer))[0])
        // 2500 + 800 = 3300.
        assertEquals("3300", activity.text(R.id.progressTextView))

        WeekJobs.click(activity.findViewById(R.id.syncWearablesButtonWeek))
        assertEquals(GarlerexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
