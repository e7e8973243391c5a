/*
 * Checks the email login screen end to end against a backend server of each test's own: a correct
 * login, refused input and an unreachable server. Each test starts the app through LoginSteps,
 * types into the form and waits on the main looper until the result shows. It then inspects both
 * the screens and what the app stored through its ApplicationComponent. The backend is taken at
 * construction and released after each test, so neither the stored session nor the server's state
 * carries over to the next test.
 */
package com.valnetro.android.patient.login

import android.preference.PreferenceManager
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.valnetro.android.patient.R
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.login.LoginSteps.component
import com.valnetro.android.patient.login.LoginSteps.typeAndTapLogin
import com.valnetro.android.patient.login.LoginSteps.waitFor
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmailLoginJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    @Test
    fun loginStoresTheTokenEncryptedAndOpensToday() {
        val next = LoginSteps.logIn(backend)

        assertEquals(TodaysActivitiesActivity::class.java.name, next.component!!.className)
        // find() reads back the token the login stored through the app's own data source; the !!
        // fails the test if nothing was stored.
        val token = component().tokenLocalDataSource().find()!!
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Every value in the default preferences is turned to a string and searched for the token,
        // so the test fails if the token sits in plain text under any key.
        assertFalse(prefs.all.values.any { it.toString().contains(token) })
        assertEquals("5f0c7e2a-41b6-4d1e-9a57-3c2d8e6b1f90", prefs.getString("USER_UUID", null))
        // Besides storing the session, the login leaves better-in available and no forced password
        // change pending.
        assertTrue(BetterInController(app).betterInAvailable())
        assertFalse(component().applicationLocalDataSource().isForcedPasswordChangeNeeded())
        // the seed's patient has not accepted the terms yet
        assertFalse(component().applicationLocalDataSource().isTermsAccepted())
        // the stored token is the stand-in's session
        assertEquals("Anna", component().patientRemoteDataSource().getProfile().blockingFirst().firstName)
    }

    @Test
    fun emptyFieldsAndWrongPasswordAreRefused() {
        val login = LoginSteps.openLogin().get()
        val button = login.findViewById<Button>(R.id.login_button)
        val passwordLayout = login.findViewById<TextInputLayout>(R.id.password_input_layout)
        // The button stays disabled while both fields are empty, so the presenter's login is
        // called directly below to reach its field checks.
        assertFalse(button.isEnabled)
        // what the form's button would send with both fields empty
        (login.supportFragmentManager.fragments.single() as EmailLoginFragment).presenter.login()
        // One call checks both fields: the email layout and the password layout each get their own
        // error.
        assertEquals(app.getString(R.string.error_message_invalid_email_address),
                login.findViewById<TextInputLayout>(R.id.email_input_layout).error)
        assertEquals(app.getString(R.string.error_message_invalid_password), passwordLayout.error)

        // The right email with a wrong password reaches the backend, which refuses it; the button
        // is enabled again once the answer is handled, and that is what the wait watches for.
        login.typeAndTapLogin(backend.state().login(), "not-the-password")
        waitFor("login refused") { button.isEnabled }

        assertEquals(app.getString(R.string.error_message_invalid_email_credentials), passwordLayout.error)
        assertFalse(login.isFinishing)
        // A refused login leaves no token behind and keeps the login screen open.
        assertNull(component().tokenLocalDataSource().find())
    }

    @Test
    fun unreachableBackendShowsTheNetworkMessage() {
        // ServerSocket(0) takes a free port and use closes it at once, so the URL names a port
        // nothing listens on; apiBaseUrl is set before openLogin starts the app.
        System.setProperty("apiBaseUrl", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/")
        val login = LoginSteps.openLogin().get()
        login.typeAndTapLogin(backend.state().login(), backend.state().password())
        // A connection failure shows a toast rather than a field error, so the wait is on the
        // latest toast.
        waitFor("network message") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.error_message_network_connection), ShadowToast.getTextOfLatestToast())
        assertNull(login.findViewById<TextInputLayout>(R.id.password_input_layout).error)
        // The failed login started no screen after the login screen, so Host has none to return.
        assertNull(Host.nextStarted())
    }
}
