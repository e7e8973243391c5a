/*
 * Drives the password change screen against a backend that LoginSteps starts for each test, then
 * checks the screen, the local flags and the password the backend stores. The forced path begins
 * from a login whose seeded patient record demands a reset. The voluntary path uses the CHANGE
 * intent after an ordinary login. Each test types into the fields, clicks confirm, and then uses
 * waitFor until the activity finishes or the button comes back, because the request completes
 * asynchronously.
 */
package com.valnetro.android.patient.changepassword

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.login.LoginSteps.component
import com.valnetro.android.patient.login.LoginSteps.waitFor
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a var because the forced test swaps in a backend built from its own seed. release
     * after each test frees whichever backend is current.
     */
    private var backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    /**
     * setup() takes the activity through create, start and resume, so the fields exist before any
     * typing.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()

    private fun voluntary() = open(IntentProvider().getChangePasswordIntent(app, PasswordUpdateType.CHANGE))

    private fun ChangePasswordActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun forcedChangeAfterLoginPatchesThePasswordAndOpensToday() {
        val seed = LoginSteps.seed()
        // The patient record asks for a reset, and the terms flag is set as well, so the login is
        // expected to lead to the forced change.
        seed.getAsJsonObject("patient").addProperty("password_reset", true)
        seed.getAsJsonObject("patient").addProperty("accepted_caspar_terms", true)
        // The default backend is released before the seeded one replaces it in the field, because
        // @After only releases the current one.
        LoginSteps.release(backend)
        backend = LoginSteps.ownBackend(seed)

        val next = LoginSteps.logIn(backend)
        // The intent that login hands on names the FORCE type, and the local data source mirrors
        // both seeded flags.
        assertEquals(PasswordUpdateType.FORCE, next.getSerializableExtra(ChangePasswordActivity.INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE))
        assertTrue(component().applicationLocalDataSource().isForcedPasswordChangeNeeded())
        assertTrue(component().applicationLocalDataSource().isTermsAccepted())

        val screen = open(next)
        // A forced change hides the old password field, so only the new and confirm fields are
        // filled.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.old_password_input_layout).visibility)
        screen.type(R.id.new_password_text, "Knee-Strong-2025")
        screen.type(R.id.confirm_password_text, "Knee-Strong-2025")
        screen.findViewById<Button>(R.id.confirm_button).performClick()
        waitFor("password patched") { screen.isFinishing }

        // Once the screen finishes, the backend holds the new password and the local forced flag
        // is cleared. Today's activities is then the only screen started.
        assertEquals("Knee-Strong-2025", backend.state().password())
        assertFalse(component().applicationLocalDataSource().isForcedPasswordChangeNeeded())
        assertEquals(listOf(TodaysActivitiesActivity::class.java.name), LoginSteps.started())
    }

    @Test
    fun voluntaryChangeChecksTheOldPasswordFirst() {
        LoginSteps.logIn(backend)
        val oldPassword = backend.state().password()
        val screen = voluntary()
        // A voluntary change shows the old password field, and that value has to match the
        // backend's.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.old_password_input_layout).visibility)
        screen.type(R.id.new_password_text, "Hip-Flex-7788")
        screen.type(R.id.confirm_password_text, "Hip-Flex-7788")
        val confirm = screen.findViewById<Button>(R.id.confirm_button)

        screen.type(R.id.old_password_text, "wrong-old-one")
        confirm.performClick()
        // The button being enabled again is what the assertions below take to mean the refused
        // request has ended.
        waitFor("old password refused") { confirm.isEnabled }
        assertEquals(app.getString(R.string.error_message_invalid_password), ShadowToast.getTextOfLatestToast())
        // A wrong old password leaves the stored password untouched.
        assertEquals(oldPassword, backend.state().password())

        screen.type(R.id.old_password_text, oldPassword)
        confirm.performClick()
        waitFor("password changed") { screen.isFinishing }
        // Unlike the forced path, finishing a voluntary change starts no further screen.
        assertNull(Host.nextStarted())
        // the stand-in now refuses the old password and takes the new one
        val remote = component().patientRemoteDataSource()
        // Logging in with the old password now fails with HTTP 422. The new password succeeds, and
        // its passwordReset is false.
        remote.login(backend.state().login(), oldPassword).test().assertError { it is HttpException && it.code() == 422 }
        assertEquals(false, remote.login(backend.state().login(), "Hip-Flex-7788").blockingFirst().passwordReset)
    }

    @Test
    fun passwordsMustBeEqualAndHave8To72Characters() {
        LoginSteps.logIn(backend)
        val password = backend.state().password()
        val screen = voluntary()
        val confirm = screen.findViewById<Button>(R.id.confirm_button)
        val confirmLayout = screen.findViewById<TextInputLayout>(R.id.confirm_password_input_layout)
        screen.type(R.id.old_password_text, password)
        // With only the old password filled, confirm stays disabled. Mismatched new and confirm
        // values keep it disabled too.
        assertFalse(confirm.isEnabled)
        screen.type(R.id.new_password_text, "Shoulder-99")
        screen.type(R.id.confirm_password_text, "Shoulder-98")
        assertFalse(confirm.isEnabled)

        val lengthMessage = app.getString(R.string.error_message_password_length, 8, 72)
        // 7 and 73 characters lie just outside the 8 to 72 range. Both fields match, so the click
        // reaches the length check, and its message appears on the confirm layout.
        for (refused in listOf("a".repeat(7), "a".repeat(73))) {
            screen.type(R.id.new_password_text, refused)
            screen.type(R.id.confirm_password_text, refused)
            confirm.performClick()
            assertEquals(lengthMessage, confirmLayout.error)
        }
        // Neither refused length finished the screen or changed the stored password.
        assertFalse(screen.isFinishing)
        assertEquals(password, backend.state().password())
    }
}
