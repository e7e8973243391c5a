/*
 * Tests the drawer-based MainActivity under Robolectric against a backend that the LoggedIn rule
 * starts and logs into. The first test waits for the header email and the plan cards to load. It
 * then checks what a card click and three menu items start by draining and reading the recorded
 * intents, and finally logs out, checking that the local token and the server session are both
 * gone. The second test ends the session at the backend directly and checks that the next
 * unauthorized reply sends the screen to Login.
 */
package com.valnetro.android.patient.main

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.aboutus.AboutUsActivity
import com.valnetro.android.patient.exercisepreview.ExercisePreviewActivity
import com.valnetro.android.patient.login.LoginActivity
import com.valnetro.android.patient.settings.SettingsActivity
import com.valnetro.stub.host.Host
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Legacy drawer home: header, week strip and today's cards from the plan, menu targets, logout to Login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Kotlin compiles a property to a private field plus a getter, and JUnit needs a public
     * member, so the annotation is placed on the getter.
     */
    @get:Rule
    val loggedIn = LoggedIn()

    @Test
    fun drawerHomeShowsThePlanOpensItsScreensAndLogsOut() {
        val backend = loggedIn.start()
        // The token is read before logout so the final request can show that the backend no longer
        // accepts it.
        val token = PatientApplication.getInstance().applicationComponent.tokenLocalDataSource().find()
        val app = RuntimeEnvironment.getApplication()
        // Registers a mail activity that handles ACTION_SENDTO with a mailto scheme, so the
        // package manager can resolve the help-and-feedback intent.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        val email = navView.getHeaderView(0).findViewById<TextView>(R.id.email)
        val cards = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait needs the header text, adapter items and at least one laid-out row, because
        // getChildAt(0) below needs a bound child view.
        LoggedIn.waitFor { email.text.isNotEmpty() && (cards.adapter?.itemCount ?: 0) > 0 && cards.childCount > 0 }

        assertEquals(backend.state().login(), email.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.term_text).text.isNotEmpty())
        // Drains the intents started during setup, so the next nextStartedActivity call returns
        // the one the card click started.
        while (shadowOf(activity).nextStartedActivity != null) continue
        cards.getChildAt(0).findViewById<android.view.View>(R.id.card_view).performClick()
        assertEquals(ExercisePreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Each menu selection starts one activity. The entry kept is its component class name, or
        // its action when the intent is implicit, as the mail intent is.
        val opened = listOf(R.id.nav_settings, R.id.nav_help_feedback, R.id.nav_about_us).map {
            activity.onNavigationItemSelected(navView.menu.findItem(it))
            shadowOf(activity).nextStartedActivity.let { intent -> intent.component?.className ?: intent.action }
        }
        assertEquals(listOf(SettingsActivity::class.java.name, Intent.ACTION_SENDTO, AboutUsActivity::class.java.name), opened)

        activity.findViewById<android.view.View>(R.id.logout_button).performClick()
        // Host.dialog() returns the latest dialog. The test waits for the logout confirmation to
        // show before pressing its positive button.
        LoggedIn.waitFor { Host.dialog() != null }
        (Host.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // next is assigned inside the polled lambda because Login is started only after the logout
        // work completes.
        LoggedIn.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(null, PatientApplication.getInstance().applicationComponent.tokenLocalDataSource().find())
        val profile = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Token token=$token")
        // A 401 for the old token shows that logging out also ended the session on the server.
        assertEquals("the session is closed at the backend", 401, profile.responseCode)
    }

    @Test
    fun unauthorizedAnswerLogsTheDrawerOutToLogin() {
        val backend = loggedIn.start()
        val tokens = PatientApplication.getInstance().applicationComponent.tokenLocalDataSource()
        // recreated from saved state, as after a restore: its new presenter runs too
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        LoggedIn.waitFor { activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.email).text.isNotEmpty() }
        while (shadowOf(activity).nextStartedActivity != null) continue
        val logout = URL(backend.baseUrl() + "v1/session").openConnection() as HttpURLConnection // the session ends elsewhere
        logout.requestMethod = "DELETE"
        logout.setRequestProperty("Authorization", "Token token=${tokens.find()}")
        // 200 confirms the server ended the session, so the token the app still holds is now
        // rejected.
        assertEquals(200, logout.responseCode)

        // Any request with the stale token gets a 401. The empty handlers swallow the error, and
        // the test only watches the app's reaction: it opens Login, finishes, and clears the
        // token.
        PatientApplication.getInstance().applicationComponent.patientRemoteDataSource().getProfile().subscribe({}, {})
        var next: Intent? = null
        LoggedIn.waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(null, tokens.find())
    }
}
