/*
 * Checks the More tab: the profile name, the avatar chosen by gender, and where each button leads.
 * openMoreTab logs in, accepts the terms, builds Today and selects the More tab. waitFor advances
 * the main looper's clock between checks so that posted work and Picasso's delayed batches run.
 * The single test clicks through change password, My Clinic, Imprint and details, then turns
 * BetterIn off and reloads the tab to check that My Clinic is hidden.
 */
package com.valnetro.android.patient.more

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.info.InfoFragment
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.android.patient.userdetails.UserDetailsFragment
import com.valnetro.stub.backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab against the backend stand-in: profile, avatar by gender, and where each button leads. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /**
     * Companion members can be called without a test instance.
     */
    companion object {
        /** Logs in from the app's start against [backend] (terms accepted), opens Today and its More tab. */
        fun openMoreTab(backend: BackendServer): AppCompatActivity {
            val next = LoginSteps.logIn(backend)
            LoginSteps.component().applicationLocalDataSource().acceptTerms()
            val activity = Robolectric.buildActivity(TodaysActivitiesActivity::class.java, next).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_more
            // Waits for any non-empty username rather than a particular name, so the helper works
            // with any profile the backend returns.
            waitFor { activity.findViewById<TextView>(R.id.username)?.text?.isNotEmpty() == true }
            return activity
        }

        /** Runs the main looper (its clock too: Picasso batches after 200 ms) until check passes or about five seconds have gone. */
        fun waitFor(check: () -> Boolean) {
            // Each round moves the looper clock 50 ms and sleeps 50 ms, so 100 rounds cover 5 s of
            // looper time. The check runs after the first idle, so it already sees 50 ms of
            // progress. On timeout the function returns without failing, and the caller's next
            // assertion reports the problem.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (check()) return
                Thread.sleep(50)
            }
        }
    }

    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    @Test
    fun moreTabShowsTheProfileAndOpensItsScreens() {
        val activity = openMoreTab(backend)
        assertEquals("Anna Berger", activity.findViewById<TextView>(R.id.username).text.toString())
        val avatar = activity.findViewById<ImageView>(R.id.avatar)
        waitFor { avatar.drawable != null }
        // createdFromResId names the drawable resource the bitmap was decoded from, which
        // identifies which avatar Picasso loaded.
        assertEquals("female avatar", R.drawable.ic_avatar_female, shadowOf((avatar.drawable as BitmapDrawable).bitmap).createdFromResId)
        assertTrue("log out is wired", activity.findViewById<View>(R.id.logout).hasOnClickListeners())
        LoginSteps.started()

        activity.findViewById<View>(R.id.change_password).performClick()
        // nextStartedActivity takes the intent off the queue, so the next click's check sees only
        // its own start.
        val change = shadowOf(activity).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, change.component!!.className)
        assertEquals(PasswordUpdateType.CHANGE, change.getSerializableExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE"))
        waitFor { true } // ButterKnife takes one click per main-loop turn
        activity.findViewById<View>(R.id.my_clinic).performClick()
        // My Clinic starts MyClinicInfoActivity only because BetterIn is available at this point;
        // the end of the test covers the other case.
        assertEquals("the clinic has BetterIn", MyClinicInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitFor { true }

        // A lambda, because each click replaces the fragment and the frame has to be looked up
        // again every time.
        val frame = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        activity.findViewById<View>(R.id.imprint).performClick()
        waitFor { frame() is InfoFragment }
        assertEquals("Imprint", activity.findViewById<TextView>(R.id.header).text.toString())
        // Back pops the InfoFragment and shows the MoreFragment again.
        activity.onBackPressed()
        waitFor { frame() is MoreFragment }
        activity.findViewById<View>(R.id.details).performClick()
        waitFor { frame() is UserDetailsFragment }
        assertTrue("details open user details", frame() is UserDetailsFragment)

        // BetterIn is switched off, then the tab is changed away and back, so a new MoreFragment
        // is built and reads the new flag.
        BetterInController(activity).updateBetterInAvailable(false)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_today_activities
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_more
        // Also waits for my_clinic itself, because the fragment can be attached before its view is
        // inflated.
        waitFor { frame() is MoreFragment && activity.findViewById<View>(R.id.my_clinic) != null }
        assertEquals("no My Clinic without BetterIn", View.GONE, activity.findViewById<View>(R.id.my_clinic).visibility)
    }
}
