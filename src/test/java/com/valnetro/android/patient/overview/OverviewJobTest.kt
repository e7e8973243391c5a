/*
 * Checks the Week tab's exercise list: it shows three exercises with their durations, and tapping
 * one starts ExerciseExecutionActivity in single-exercise mode. One backend serves the whole
 * class, and each test signs in first.
 */
package com.valnetro.android.patient.overview

import androidx.recyclerview.widget.RecyclerView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OverviewJobTest {
    companion object {
        lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = WeekJobs.startBackend() }
        @AfterClass @JvmStatic fun stop() = WeekJobs.stopBackend(backend)
    }

    @Before fun signIn() = WeekJobs.signIn(backend)

    @Test fun exerciseListOpensExecutionInSingleMode() {
        val activity = WeekJobs.openWeekTab().get()
        WeekJobs.click(activity.findViewById(R.id.exercise_container))
        // The nullable lookup lets the wait run before the list is inflated; it ends at exactly
        // three rows.
        WeekJobs.waitUntil { activity.findViewById<RecyclerView?>(R.id.list)?.childCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf(listOf("Seated knee extension", "0 minutes 30 seconds"), listOf("Wall sit", "0 minutes 20 seconds"),
            listOf("Bridge", "0 minutes 40 seconds")), (0 until 3).map { WeekJobs.texts(list.getChildAt(it)) })

        // The row is found by its text rather than by position, so the click does not depend on
        // row order.
        val knee = (0 until 3).map { list.getChildAt(it) }.first { WeekJobs.texts(it).contains("Seated knee extension") }
        WeekJobs.click(knee)
        // Waits for a start to be queued, because the click is handled through the main looper.
        WeekJobs.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExerciseExecutionActivity::class.java.name, started.component!!.className)
        // The default is false, so this passes only if the extra was set to true.
        assertTrue(started.getBooleanExtra(ExerciseExecutionActivity.INTENT_EXTRA_PARAM_IS_SINGLE_EXERCISE, false))
    }
}
