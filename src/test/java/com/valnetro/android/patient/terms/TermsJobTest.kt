/*
 * Robolectric tests of terms acceptance, each run against its own backend from LoginSteps, which
 * is released after every test. In the first test, logging in with unaccepted terms and opening
 * today's activities leads to a TermsActivity start. The test catches that start, builds the
 * screen, opens the terms-of-use link in a web view, ticks the agree box and accepts. It then
 * checks the local flag, the remote terms and the bus events from a later plan fetch. The second
 * test checks that a plan fetch posts StartTermsScreen and starts TermsActivity while another
 * screen is in front.
 */
package com.valnetro.android.patient.terms

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.login.LoginSteps.component
import com.valnetro.android.patient.login.LoginSteps.waitFor
import com.valnetro.android.patient.terms.event.StartTermsScreen
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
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

@RunWith(RobolectricTestRunner::class)
class TermsJobTest {

    private val app = RuntimeEnvironment.getApplication()
    // the terms of a stand-in of the test's own start unaccepted
    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    /**
     * Subscribes to the bus and returns a list that grows with each event delivered to this
     * subscription, so actions after the call can be checked against it.
     */
    private fun busEvents() = mutableListOf<Events.Event>().also { events ->
        component().rxBus().toObservable().subscribe { events += it }
    }

    @Test
    fun todayOpensTheTermsAndAgreeAcceptsThem() {
        Robolectric.buildActivity(TodaysActivitiesActivity::class.java, LoginSteps.logIn(backend)).setup()
        var opened: Intent? = null
        waitFor("terms opened") {
            // generateSequence stops at the first null from Host, so firstOrNull gives null when
            // no matching start has come yet and waitFor polls again; non-terms intents pulled on
            // the way are dropped.
            opened = generateSequence { Host.nextStarted() }.firstOrNull { it.component!!.className == TermsActivity::class.java.name }
            opened != null
        }
        // The captured intent is built into an activity by hand, since the test drives activity
        // creation itself.
        val terms = Robolectric.buildActivity(TermsActivity::class.java, opened).setup().get()
        val brief = terms.findViewById<TextView>(R.id.brief_description_text)
        waitFor("terms read") { brief.visibility == View.VISIBLE }

        // the "terms of use" link shows the stand-in's text; back returns to the overview
        val label = app.getString(R.string.terms_link_label_caspar_term)
        // The label's position selects the link's ClickableSpan; single() fails the test if no
        // span, or more than one, covers it.
        val start = brief.text.indexOf(label)
        (brief.text as Spanned).getSpans(start, start + label.length, ClickableSpan::class.java).single().onClick(brief)
        val webView = terms.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, webView.visibility)
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<h2>Terms of use</h2><p>Version 2."))
        terms.onBackPressed()
        assertEquals(View.GONE, webView.visibility)

        val agree = shadowOf(terms).optionsMenu.findItem(R.id.action_agree)
        // The agree action stays hidden until the checkbox is ticked.
        assertFalse(agree.isVisible)
        terms.findViewById<CheckBox>(R.id.agree_check_box).performClick()
        assertTrue(agree.isVisible)
        shadowOf(terms).clickMenuItem(R.id.action_agree)
        waitFor("terms accepted") { terms.isFinishing }

        assertTrue(component().applicationLocalDataSource().isTermsAccepted())
        val remote = component().patientRemoteDataSource()
        val stored = remote.getTerms().blockingFirst()
        assertTrue(stored.acceptedCasparTerms && stored.acceptedClinicTerms)
        // Subscribing only now keeps acceptance-time events out, so the check covers just the next
        // plan fetch.
        val events = busEvents()
        remote.getTherapyPlans().blockingFirst()
        assertTrue("no terms-updated header any more", events.none { it is StartTermsScreen })
    }

    @Test
    fun planReadWithTheTermsUpdatedHeaderOpensTermsOverABaseActivity() {
        LoginSteps.logIn(backend)
        // a BaseActivity screen (change password, from the More tab) is in front
        Robolectric.buildActivity(ChangePasswordActivity::class.java,
                IntentProvider().getChangePasswordIntent(app, PasswordUpdateType.CHANGE)).setup().get()
        val events = busEvents()

        // blockingFirst waits for the fetch, which should still yield one plan while also posting
        // StartTermsScreen.
        val plans = component().patientRemoteDataSource().getTherapyPlans().blockingFirst()

        assertEquals(1, plans.size)
        assertTrue(events.single() is StartTermsScreen)
        // Each poll takes the next started intent, and the condition holds once it targets
        // TermsActivity.
        waitFor("terms opened") { Host.nextStarted()?.component?.className == TermsActivity::class.java.name }
    }
}
