/*
 * Launches the app and checks where the splash screen routes. The start state is set through
 * AppStart.launch: a token, a forced password change and an update entry. With no token the app
 * opens login; with a token it opens Today, or ChangePasswordActivity in FORCE mode if a password
 * change is forced. A newer forced update shows a dialog that cannot be cancelled and starts
 * nothing, while a newer optional update can be skipped and the app then goes on to login.
 */
package com.valnetro.android.patient.splash

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valnetro.android.patient.AppStart
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.login.LoginActivity
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher activity's update check and routing, through the app as it starts. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {

    @Test
    fun noTokenOpensLogin() {
        // Launching with no arguments means no token is stored.
        AppStart.launch()
        opened(LoginActivity::class.java)
    }

    @Test
    fun tokenWithForcedPasswordChangeOpensChangePassword() {
        AppStart.launch(token = "t0k3n", forcedPasswordChange = true)
        val intent = opened(ChangePasswordActivity::class.java)
        assertEquals(PasswordUpdateType.FORCE,
            intent.getSerializableExtra(ChangePasswordActivity.INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE))
    }

    @Test
    fun tokenOpensToday() {
        AppStart.launch(token = "t0k3n")
        opened(TodaysActivitiesActivity::class.java)
    }

    @Test
    fun newerForcedUpdateBlocks() {
        // Build 999 is the newer version this test needs; the message is checked in the dialog
        // below.
        AppStart.launch(deprecation = AppStart.update(force = true, build = 999, message = "Update now"))
        val dialog = Host.dialog() as AlertDialog
        assertEquals("Update now", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog cannot be cancelled, has no visible skip button and starts no activity, so
        // the app stays blocked.
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        assertNull(Host.nextStarted())
    }

    @Test
    fun newerOptionalUpdateCanBeSkipped() {
        AppStart.launch(deprecation = AppStart.update(force = false, build = 999, message = "New version"))
        val dialog = Host.dialog() as AlertDialog
        // Nothing is started while the optional dialog is open; routing continues only after the
        // negative button is clicked.
        assertNull(Host.nextStarted())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Host.settle()
        opened(LoginActivity::class.java)
    }

    @Test
    fun noUpdateEntryGoesOn() {
        AppStart.launch(deprecation = "")
        opened(LoginActivity::class.java)
    }

    /**
     * Takes the next started intent, asserts its target class and returns it so the caller can
     * check its extras; !! fails the test if nothing was started.
     */
    private fun opened(type: Class<*>): Intent =
        Host.nextStarted()!!.also { assertEquals(type.name, it.component!!.className) }
}
