/*
 * Drives logout end to end against a per-test backend and checks how the app reacts to an
 * unauthorized answer. The first test logs in, opens Today, switches to the More tab and clicks
 * log out. It then checks four things: exactly one activity, the splash screen, was started; the
 * local token and every "messaging_" preference are gone; the old token now gets 401 from the
 * backend; and the new start leads to login. The second test calls the remote data source directly
 * and records every bus event, to show that only a 401 from a session-bearing call publishes
 * FinishActivity and then Logout.
 */
package com.valnetro.android.patient.more

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.host.HostProcessExit
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.login.LoginSteps.component
import com.valnetro.android.patient.login.LoginSteps.waitFor
import com.valnetro.android.patient.login.LoginActivity
import com.valnetro.android.patient.splash.SplashActivity
import com.valnetro.stub.host.Host
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own backend from LoginSteps.ownBackend(), and release() hands it
     * back after every test, so no session or state carries over between tests.
     */
    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    @Test
    fun logoutOnTheMoreTabEndsTheSessionAndRestartsTheApp() {
        // The intent LoginSteps.logIn returns is passed to buildActivity, so Today starts with
        // whatever the login flow put into it.
        val next = LoginSteps.logIn(backend)
        component().applicationLocalDataSource().acceptTerms()
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java, next).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Waits until a messaging app id has really been stored; otherwise the later check that no
        // "messaging_" key remains could pass only because none was ever written.
        waitFor("chat tokens stored") { !prefs.getString("messaging_app_id", null).isNullOrEmpty() }
        today.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_more
        waitFor("profile shown") { today.findViewById<TextView>(R.id.username)?.text == "Anna Berger" }
        // The token is read before logout so that it can be replayed against the backend
        // afterwards.
        val token = component().tokenLocalDataSource().find()
        LoginSteps.started()

        // the app ends its process after starting the splash screen anew
        HostProcessExit.trap {
            today.findViewById<View>(R.id.logout).performClick()
            // The wait runs inside the trap, so the process exit that logout triggers is caught
            // and the test can go on to inspect what was started.
            waitFor("restart") { today.isFinishing }
        }

        val restart = Host.nextStarted()!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // A second nextStarted() being null proves logout started the splash screen once and
        // nothing else.
        assertNull(Host.nextStarted())
        assertNull(component().tokenLocalDataSource().find())
        assertTrue(prefs.all.keys.none { it.startsWith("messaging_") })
        // The old token is sent straight to v1/profile over plain HTTP, so the 401 shows the
        // session ended on the server and not just in local storage.
        val profile = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Token token=$token")
        assertEquals("the stand-in ended the session", 401, profile.responseCode)
        // the app's new process starts at the splash screen, which opens the login
        Host.show(restart)
        // With no token left, the splash screen routes to login.
        assertEquals(LoginActivity::class.java.name, Host.nextStarted()!!.component!!.className)
    }

    @Test
    fun unauthorizedAnswerFinishesTheScreenAndSendsLogout() {
        LoginSteps.logIn(backend)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java,
                IntentProvider().getChangePasswordIntent(app, PasswordUpdateType.CHANGE)).setup().get()
        val events = mutableListOf<Events.Event>()
        // Every event sent on the bus from here on is collected in order, and the assertions below
        // compare against this list.
        component().rxBus().toObservable().subscribe { events += it }
        val remote = component().patientRemoteDataSource()

        // A wrong password answers 422; like the logouts below, it has to leave the event list
        // empty.
        remote.login(backend.state().login(), "wrong").test().assertError { it is HttpException && it.code() == 422 }
        // The first logout succeeds and ends the session, so the second logout meets no session
        // and answers 401.
        remote.logout().blockingFirst()
        remote.logout().test().assertError { it is HttpException && it.code() == 401 }
        assertTrue("a refused login and a logout without session send nothing", events.isEmpty())

        // Only this 401, on a call made with a session, publishes events: FinishActivity first,
        // then Logout, in exactly that order.
        remote.getProfile().test().assertError { it is HttpException && it.code() == 401 }
        assertEquals(listOf(Events.FinishActivity::class, Events.Logout::class), events.map { it::class })
        // FinishActivity reaches the open ChangePasswordActivity and finishes it.
        waitFor("screen finished") { screen.isFinishing }
    }
}
