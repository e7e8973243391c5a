/*
 * Shared steps for the week, content and steps tests: starting and releasing a backend, signing
 * in, opening the Week tab, posting steps, tapping and reading texts. waitUntil is the common
 * wait: it advances the main looper and real time together, so that both looper tasks and
 * background threads can finish. Call startBackend before signIn and stopBackend after the test.
 */
package com.valnetro.android.patient

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import java.io.Reader
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.valnetro.android.patient.patientactivity.ActivityTaskResultRequestBody
import com.valnetro.android.patient.patientactivity.ActivityTaskResultRequestBodyAttributes
import com.valnetro.android.patient.patientactivity.ActivityTaskResultRequestBodyData
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import java.time.Duration
import java.util.Date
import org.robolectric.Shadows.shadowOf

/**
 * Set-up of the week, content and steps job tests: the host's part (stubs/host) with a backend
 * stand-in of the test class's own (fresh state), a login as the app stores it, and a bounded wait.
 */
object WeekJobs {
    fun startBackend(seed: Reader? = null): BackendServer =
        Host.use(if (seed == null) BackendServer.start(0) else BackendServer.start(0, seed))

    /**
     * The argument is ignored; only Host.release is called.
     */
    fun stopBackend(@Suppress("UNUSED_PARAMETER") backend: BackendServer) = Host.release()

    fun signIn(backend: BackendServer) {
        val app = RuntimeEnvironment.getApplication()
        // Play services and providers are set up before the login call, and the token and accepted
        // terms are stored after it, so screens opened afterwards find both.
        Host.installPlayServices(app)
        Host.createProviders(app)
        val component = PatientApplication.instance.applicationComponent
        // blockingFirst holds this thread until the first login result arrives; the !! below
        // throws if that result has no token.
        val login = component.patientRemoteDataSource().login(backend.state().login(), backend.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token!!)
        component.applicationLocalDataSource().acceptTerms()
    }

    /** Runs the main looper, its clock keeping pace, until [done] holds, at most [ms] milliseconds. */
    fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time, checked once per round after the looper has run.
        val end = System.currentTimeMillis() + ms
        while (true) {
            // Each round advances the looper clock by 20 ms and then sleeps 20 ms of real time;
            // with the default 10,000 ms, that is at most about 500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a timeout fails the test with this message instead
        // of returning quietly.
        assertTrue("condition not met within $ms ms", done())
    }

    /** The Today screen with the Week tab selected, its counts loaded. */
    fun openWeekTab(): ActivityController<TodaysActivitiesActivity> {
        // setup takes the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup()
        val activity = controller.get()
        // Setting selectedItemId switches tabs the way a tap would, by running the selection
        // listener.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_therapy_week
        // Waits for the exercise count to change from "0", so a week with no exercises times out
        // here.
        waitUntil { activity.text(R.id.exercise_count_text) != "0" }
        // Each nextStartedActivity call removes one queued start, so the loop empties the queue
        // and later checks see only new starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit // My Clinic intro etc.
        return controller
    }

    /** Posts [steps] for today through the app's data source, as Add steps does. */
    fun postSteps(steps: Long) {
        // The body carries the current moment as ISO text in UTC, plus the step count.
        val body = ActivityTaskResultRequestBody(ActivityTaskResultRequestBodyData("activity_item_result",
            ActivityTaskResultRequestBodyAttributes(Date().getISOOffsetDateTimeTextAsUTC(), steps)))
        PatientApplication.instance.applicationComponent.patientRemoteDataSource().postActivityItemResults(8001, body).blockingFirst()
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    fun click(view: View) {
        view.performClick()
        // Runs everything that the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws when the activity has no view with this id.
     */
    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The texts of the views below [view], depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
