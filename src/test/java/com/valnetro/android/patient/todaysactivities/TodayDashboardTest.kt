/*
 * Checks the today dashboard in Robolectric on SDK 35, against the test's own backend from
 * JobHost. It waits for the plan and checks its counts, the training arrow, the steps goal, the My
 * Clinic link and the six stored conversion rules. It then makes a pull to refresh fail during
 * JobHost.outage, confirms the network error dialog and presses its OK once the server is back.
 * Last, it walks all four bottom tabs and returns to today.
 */
package com.valnetro.android.patient.todaysactivities

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.messaging.MessagingFragment
import com.valnetro.android.patient.more.MoreFragment
import com.valnetro.android.patient.therapyweek.TherapyWeekFragment
import com.valnetro.android.patient.todaysactivities.JobHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.valnetro.stub.host.Host

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TodayDashboardTest {

    /**
     * SwipeRefreshLayout has no getter for its listener, so it is read from the private androidx
     * field and onRefresh is run as a pull would run it.
     */
    private fun refreshListener(layout: SwipeRefreshLayout) = SwipeRefreshLayout::class.java
        .getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener

    @After
    fun finish() = JobHost.finish()

    @Test
    fun todayShowsThePlanRetriesAfterAnErrorAndSwitchesTabs() {
        JobHost.logIn()
        val activity = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // waitFor returns false after 15 s, so wrapping it in assertTrue turns a timeout into a
        // test failure.
        assertTrue(waitFor { text(R.id.total_exercise_count_text) != "0" })
        // plan day 9 (week day 2): exercises 101, 102 and 103 (two sessions), knowledge 201 and 202; steps goal 6000
        assertEquals("4", text(R.id.total_exercise_count_text))
        assertEquals("2", text(R.id.knowledge_count_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.my_training_arrow).visibility)
        assertTrue(text(R.id.activity_motivation).contains("6000"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myClinicLink).visibility)
        assertTrue(waitFor { activity.conversionRuleDao.getAll().size == 6 })

        // pull to refresh with the backend down: the error dialog; its OK reloads once the backend is back
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Set inside the outage block but clicked after it, when the new server is up and signed
        // in.
        lateinit var dialog: AlertDialog
        JobHost.outage {
            // Calling the listener directly shows no spinner, so refreshing is set by hand; its
            // clearing is awaited later as the end of the reload.
            swipe.isRefreshing = true
            refreshListener(swipe).onRefresh()
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(Host.texts(dialog.window!!.decorView).contains(activity.getString(R.string.error_message_network_connection)))
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { !swipe.isRefreshing && activity.findViewById<View>(R.id.loading_circular_progress).visibility == View.GONE })
        assertEquals("4", text(R.id.total_exercise_count_text))

        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        // Setting the selected item runs the navigation listener as a tap would.
        navigation.selectedItemId = R.id.action_therapy_week
        assertTrue(waitFor { shown() is TherapyWeekFragment })
        navigation.selectedItemId = R.id.action_more
        assertTrue(waitFor { shown() is MoreFragment })
        navigation.selectedItemId = R.id.action_chat
        assertTrue(waitFor { shown() is MessagingFragment })
        navigation.selectedItemId = R.id.action_today_activities
        assertTrue(waitFor { shown() is TodaysActivitiesFragment })
    }
}
