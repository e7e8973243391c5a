package com.valnetro.android.patient.betterin

import android.preference.PreferenceManager
import android.widget.TextView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.more.MoreTest.Companion.waitFor
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My Clinic intro after a BetterIn login, and the per-user flag it rests on. */
@RunWith(RobolectricTestRunner::class)
class MyClinicTest {

    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    @Test
    fun todayOpensTheIntroOnceAfterABetterInLogin() {
        val next = LoginSteps.logIn(backend)
        assertEquals(TodaysActivitiesActivity::class.java.name, next.component!!.className)
        LoginSteps.component().applicationLocalDataSource().acceptTerms()
        Robolectric.buildActivity(TodaysActivitiesActivity::class.java, next).setup()
        assertTrue(LoginSteps.started().contains(MyClinicIntroActivity::class.java.name))

        val intro = Robolectric.buildActivity(MyClinicIntroActivity::class.java).setup().get()
        val headline = intro.findViewById<TextView>(R.id.myClinicIntroHeadline)
        waitFor { headline.text.isNotEmpty() }
        assertEquals("Welcome to Riverside Rehab Clinic", headline.text.toString())
        assertEquals("the first video", "Welcome to your clinic", intro.findViewById<TextView>(R.id.myClinicIntroVideoTitle).text.toString())
        intro.findViewById<TextView>(R.id.btnMoreInfo).performClick()
        assertEquals(MyClinicInfoActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)

        Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup()
        assertFalse("once per user", LoginSteps.started().contains(MyClinicIntroActivity::class.java.name))
    }

    @Test
    fun betterInFlagIsKeptPerUser() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val controller = BetterInController(context)
        val asUser = { uuid: String -> prefs.edit().putString("USER_UUID", uuid).commit() }
        asUser("user-a")
        assertFalse("not without BetterIn", controller.shouldShowBetterIn())
        controller.updateBetterInAvailable(true)
        assertTrue(controller.shouldShowBetterIn())
        controller.updateBetterInVisited()
        assertFalse("visited", controller.shouldShowBetterIn())
        asUser("user-b")
        assertTrue("another user has not visited", controller.shouldShowBetterIn())
        controller.updateBetterInVisited()
        asUser("user-a")
        assertFalse(controller.shouldShowBetterIn())
        controller.updateBetterInAvailable(false)
        asUser("user-c")
        assertFalse("a clinic without BetterIn", controller.shouldShowBetterIn())
    }
}
