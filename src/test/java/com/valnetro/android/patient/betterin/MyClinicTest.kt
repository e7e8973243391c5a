/*
 * Robolectric tests of the My Clinic intro. After a login against a seeded backend, Today opens
 * the intro once per user, and the intro and info screens show the seeded clinic. A clinic with no
 * videos still loads, and BetterInController keeps its visited flag per user. Each test runs
 * against a backend from LoginSteps and releases it afterwards.
 */
package com.valnetro.android.patient.betterin

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonArray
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

    /**
     * A var because the videos test swaps in a backend built from an edited seed.
     */
    private var backend = LoginSteps.ownBackend()

    /**
     * Releases whichever backend is current, including one a test swapped in.
     */
    @After fun release() = LoginSteps.release(backend)

    @Test
    fun todayOpensTheIntroOnceAfterABetterInLogin() {
        val next = LoginSteps.logIn(backend)
        // The login result names Today as the next screen, and Today is then started with that
        // intent.
        assertEquals(TodaysActivitiesActivity::class.java.name, next.component!!.className)
        LoginSteps.component().applicationLocalDataSource().acceptTerms()
        Robolectric.buildActivity(TodaysActivitiesActivity::class.java, next).setup()
        // started() is read right after Today's setup, so the intro must be started during create,
        // start or resume.
        assertTrue(LoginSteps.started().contains(MyClinicIntroActivity::class.java.name))

        // The intro is built on its own rather than from the intent that Today started.
        val intro = Robolectric.buildActivity(MyClinicIntroActivity::class.java).setup().get()
        val headline = intro.findViewById<TextView>(R.id.myClinicIntroHeadline)
        // The headline fills asynchronously, so the test waits for text before comparing.
        waitFor { headline.text.isNotEmpty() }
        assertEquals("Welcome to Riverside Rehab Clinic", headline.text.toString())
        assertEquals("the first video", "Welcome to your clinic", intro.findViewById<TextView>(R.id.myClinicIntroVideoTitle).text.toString())
        intro.findViewById<TextView>(R.id.btnMoreInfo).performClick()
        // The info screen is built from the exact intent that the More info tap started.
        val info = Robolectric.buildActivity(MyClinicInfoActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val logo = info.findViewById<ImageView>(R.id.myClinicinfoLogo)
        // Both conditions must hold: the data frame is shown and an image is set on the logo.
        waitFor { info.findViewById<View>(R.id.frameData).visibility == View.VISIBLE && logo.drawable != null }
        // Read in this order: the two address lines, then the three contact lines.
        val lines = listOf(R.id.myClinicinfoAddressLine1, R.id.myClinicinfoAddressLine2, R.id.myClinicinfoContactLine1,
                R.id.myClinicinfoContactLine2, R.id.myClinicinfoContactLine3).map { info.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Hafenweg 3", "20457 Hamburg", "Phone: +49 40 555 0100", "https://riverside-rehab.example.com",
                "care@riverside-rehab.example.com"), lines)
        assertEquals("the clinic's videos", 2, info.findViewById<ViewGroup>(R.id.myClinicinfoVideosContainer).childCount)
        // Tapping the second address line starts a geo intent whose query joins the clinic name,
        // the address lines and the country.
        info.findViewById<View>(R.id.myClinicinfoAddressLine2).performClick()
        assertEquals("geo:0,0?q=Riverside Rehab Clinic Hafenweg 3 20457 Hamburg Germany", shadowOf(info).nextStartedActivity.data.toString())

        // A second Today started without an intent must not start the intro again.
        Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup()
        assertFalse("once per user", LoginSteps.started().contains(MyClinicIntroActivity::class.java.name))
    }

    @Test
    fun aClinicWithoutVideosStillShowsTheIntro() {
        val seed = LoginSteps.seed()
        // Replaces the seed's BetterIn videos with an empty array before a fresh backend is
        // started from it.
        seed.getAsJsonObject("better_in").add("videos", JsonArray())
        // The old backend is released first so the new one takes its place.
        LoginSteps.release(backend)
        backend = LoginSteps.ownBackend(seed)
        LoginSteps.logIn(backend)

        val intro = Robolectric.buildActivity(MyClinicIntroActivity::class.java).setup().get()
        val headline = intro.findViewById<TextView>(R.id.myClinicIntroHeadline)
        waitFor { headline.text.isNotEmpty() }
        assertEquals("Welcome to Riverside Rehab Clinic", headline.text.toString())
        assertEquals("the loaded clinic shows", View.VISIBLE, intro.findViewById<View>(R.id.frameData).visibility)
    }

    @Test
    fun betterInFlagIsKeptPerUser() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val controller = BetterInController(context)
        // commit writes synchronously, so the controller sees the new USER_UUID at once.
        val asUser = { uuid: String -> prefs.edit().putString("USER_UUID", uuid).commit() }
        asUser("user-a")
        assertFalse("not without BetterIn", controller.shouldShowBetterIn())
        controller.updateBetterInAvailable(true)
        assertTrue(controller.shouldShowBetterIn())
        controller.updateBetterInVisited()
        assertFalse("visited", controller.shouldShowBetterIn())
        asUser("user-b")
        // Availability was set only while user-a was current, yet user-b gets true: availability
        // is shared across users, while the visited mark is per user.
        assertTrue("another user has not visited", controller.shouldShowBetterIn())
        controller.updateBetterInVisited()
        asUser("user-a")
        // user-b's visit leaves user-a's state alone, so user-a stays visited.
        assertFalse(controller.shouldShowBetterIn())
        controller.updateBetterInAvailable(false)
        asUser("user-c")
        // user-c has no visit, so this false comes from availability having been switched off.
        assertFalse("a clinic without BetterIn", controller.shouldShowBetterIn())
    }
}
