/*
 * Checks the week tab's counts and steps in Robolectric. They must reload on resume, on a pull to
 * refresh and after a failed reload, and the steps and exercise cards must open the weekly review
 * and the exercise overview. One backend server serves the whole class from the companion, and
 * each test signs in again before it runs. The test swaps in a new server midway, so the companion
 * field is reassigned and stop() ends whichever server is current.
 */
package com.valnetro.android.patient.therapyweek

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnetro.android.patient.R
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.WeekJobs.text
import com.valnetro.android.patient.overview.OverviewFragment
import com.valnetro.android.patient.patientactivity.StepsWeeklyReviewActivity
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TherapyWeekJobTest {
    companion object {
        lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = WeekJobs.startBackend() }
        @AfterClass @JvmStatic fun stop() = WeekJobs.stopBackend(backend)
    }

    @Before fun signIn() = WeekJobs.signIn(backend)

    @Test fun weekTabCountsReloadOnResumeRefreshAndAfterAnErrorAndOpenReviewAndOverview() {
        val controller = WeekJobs.openWeekTab()
        val activity = controller.get()
        // the seed plan's week: 3 exercises, 2 education items; nothing in the data marks an item relaxing
        assertEquals("3", activity.text(R.id.exercise_count_text))
        assertEquals("2", activity.text(R.id.knowledge_count_text))
        assertEquals("0", activity.text(R.id.relaxing_count_text))
        assertEquals("0 / 42000", activity.text(R.id.progressTextView) + " / " + activity.text(R.id.goalTextView))

        WeekJobs.postSteps(1500)
        // Pausing and resuming reloads the week, so the 1500 steps just posted show up.
        controller.pause().resume()
        WeekJobs.waitUntil { activity.text(R.id.progressTextView) == "1500" }
        WeekJobs.postSteps(500)
        // The listener sits in a private androidx field with no getter, so reflection fetches it
        // and onRefresh runs as a real pull would; 1500 plus 500 gives the 2000 awaited.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh) // pulled down: it calls its listener
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        WeekJobs.waitUntil { activity.text(R.id.progressTextView) == "2000" }

        // a reload that fails (backend down) shows the error dialog; its OK reloads (a fresh backend: no steps)
        val port = URI(backend.baseUrl()).port
        backend.stop()
        controller.pause().resume()
        WeekJobs.waitUntil { Host.dialog() != null }
        val dialog = Host.dialog() as AlertDialog
        assertEquals(activity.getString(R.string.error_message_network_connection), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        backend = Host.use(BackendServer.start(port))
        // Signed in again before OK is pressed, since the server answers 401 to any call without a
        // signed-in token.
        WeekJobs.signIn(backend)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The progress reads 0, not 2000, because the new server starts from the seed without the
        // steps posted earlier.
        WeekJobs.waitUntil { Host.dialog() == null && activity.text(R.id.progressTextView) == "0" }

        WeekJobs.click(activity.findViewById(R.id.steps_card))
        val review = shadowOf(activity).nextStartedActivity
        assertEquals(StepsWeeklyReviewActivity::class.java.name, review.component!!.className)
        // The default of -1 tells a missing extra apart from the 0 steps expected.
        assertEquals(0L, review.getLongExtra("EXTRA_STEPS_SUBMITTED", -1))

        WeekJobs.click(activity.findViewById(R.id.exercise_container))
        WeekJobs.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is OverviewFragment }
        WeekJobs.waitUntil { activity.text(R.id.header) == "Exercises" }
    }
}
