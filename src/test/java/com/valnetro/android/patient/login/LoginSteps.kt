/*
 * Gathers the steps the login and session tests share: giving each test a backend server of its
 * own, waiting on the app and logging in through the real login screen. ownBackend starts a server
 * on a free port from a seed and makes Host use it, and release gives the app Host's own server
 * back. Each ownBackend must therefore be paired with a release after the test. logIn chains
 * openLogin, typeAndTapLogin and waitFor, then returns the intent of the screen the login opened.
 */
package com.valnetro.android.patient.login

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valnetro.android.patient.AppStart
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import java.io.InputStreamReader
import java.io.StringReader
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the tests of the session jobs share: a stand-in of their own, waiting for the app, logging in as a user does. */
object LoginSteps {

    /** The stand-in's seed, to change before [ownBackend]. */
    fun seed(): JsonObject = JsonParser.parseReader(InputStreamReader(BackendServer::class.java.getResourceAsStream("seed.json"))).asJsonObject

    /** A stand-in of the test's own (passwords, terms and sessions it changes stay with it); [release] gives the app the host's one back. */
    fun ownBackend(seed: JsonObject = seed()): BackendServer = Host.use(BackendServer.start(0, StringReader(seed.toString())))

    fun release(@Suppress("UNUSED_PARAMETER") backend: BackendServer) = Host.release()

    fun component(): ApplicationComponent = PatientApplication.getInstance().applicationComponent

    /** Runs the main looper, letting the app's worker threads answer, until [done] holds (at most 10 s). */
    fun waitFor(what: String, done: () -> Boolean) {
        // Ten seconds in nanoseconds; nanoTime is used for the deadline because wall-clock changes
        // do not move it.
        val end = System.nanoTime() + 10_000_000_000L
        while (true) {
            // Idling runs every task queued on the main looper, including answers that worker
            // threads posted back, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            // The short sleep lets worker threads run and post their results before the next idle.
            Thread.sleep(10)
        }
    }

    /** The class names of the screens started since the last call. */
    fun started(): List<String> = generateSequence { Host.nextStarted() }.map { it.component!!.className }.toList()

    /** Starts the app with no session stored and shows the login screen its launcher opens. */
    fun openLogin(): ActivityController<LoginActivity> {
        // AppStart.launch starts the app as its launcher does; with no session stored, the next
        // screen Host recorded is the login screen, and its intent is used to build the activity.
        AppStart.launch()
        // setup drives the activity through create, start and resume, so its views exist for
        // typing.
        return Robolectric.buildActivity(LoginActivity::class.java, Host.nextStarted()).setup()
    }

    fun LoginActivity.typeAndTapLogin(email: String, password: String) {
        findViewById<EditText>(R.id.email_text).setText(email)
        findViewById<EditText>(R.id.password_text).setText(password)
        // Both texts are set before the click, so the login reads both fields.
        findViewById<Button>(R.id.login_button).performClick()
    }

    /** Logs in as the stand-in's patient from the start of the app; returns the intent of the screen login opens. */
    fun logIn(backend: BackendServer): Intent {
        val login = openLogin()
        login.get().typeAndTapLogin(backend.state().login(), backend.state().password())
        // A successful login finishes the login screen, so isFinishing marks the end of the login.
        waitFor("login") { login.get().isFinishing }
        // The controller takes the finished login screen through pause, stop and destroy, so it
        // does not stay alive into the next steps.
        login.pause().stop().destroy()
        // The screen the login opened is the next one Host recorded; the !! fails the test if none
        // was started.
        return Host.nextStarted()!!
    }
}
