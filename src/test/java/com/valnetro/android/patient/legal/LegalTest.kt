/*
 * Drives the More tab to the legal screen against a backend server of the test's own, then opens
 * the contract text and the privacy text in turn. For each it checks the header and a known
 * sentence. The server is taken in the field initializer and handed back after each test, so the
 * app uses it only while the test runs. Every step waits on the main looper through waitFor before
 * it checks the views.
 */
package com.valnetro.android.patient.legal

import android.view.View
import android.widget.TextView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.info.InfoFragment
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.more.MoreTest
import com.valnetro.android.patient.more.MoreTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Legal texts from the More tab: contract and privacy texts from GET v1/terms. */
@RunWith(RobolectricTestRunner::class)
class LegalTest {

    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    @Test
    fun legalShowsTheContractAndPrivacyTexts() {
        val activity = MoreTest.openMoreTab(backend)
        // A lambda rather than a value, because each navigation replaces the fragment in
        // content_frame, so it must be looked up again at every check.
        val frame = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        activity.findViewById<View>(R.id.terms).performClick()
        // The fragment is in place before its load finishes, so the wait also needs the progress
        // bar to be gone before the rows below are tapped.
        waitFor { frame() is LegalFragment && activity.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }

        activity.findViewById<View>(R.id.contract).performClick()
        waitFor { frame() is InfoFragment }
        assertEquals("Terms of use", activity.findViewById<TextView>(R.id.header).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.text).text.contains("You use the app to follow"))

        // Back pops the InfoFragment and returns to the LegalFragment, whose privacy row is tapped
        // next; the header and text views are found again, so the second check reads the new
        // texts.
        activity.onBackPressed()
        waitFor { frame() is LegalFragment }
        activity.findViewById<View>(R.id.privacy).performClick()
        waitFor { frame() is InfoFragment }
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.header).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.text).text.contains("Privacy notice of Riverside Rehab Clinic"))
    }
}
