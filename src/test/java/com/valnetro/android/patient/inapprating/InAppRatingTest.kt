/*
 * Runs the feedback and in-app rating flows under Robolectric against a test backend. Each test
 * instance gets its own backend, which is released after every test. Each test drives real views:
 * it opens a screen, clicks dialog buttons, and polls with waitFor until the fragment manager
 * shows or drops the tagged dialogs. It then checks the effect in the backend, in shared
 * preferences or in the started intents. The controller test sets the "in-app-rating-next"
 * preference directly so it does not have to wait out real delays.
 */
package com.valnetro.android.patient.inapprating

import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.aboutus.AboutUsActivity
import com.valnetro.android.patient.inapprating.ui.InAppRatingAskFeedbackDialog
import com.valnetro.android.patient.inapprating.ui.InAppRatingAskForRateDialog
import com.valnetro.android.patient.inapprating.ui.InAppRatingFirstStepDialog
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.more.MoreTest
import com.valnetro.android.patient.more.MoreTest.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** App feedback (POST v2/user_feedback) and the in-app rating dialogs and rules. */
@RunWith(RobolectricTestRunner::class)
class InAppRatingTest {

    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    /**
     * Searches the view tree depth first and returns the first EditText it finds. Children are
     * visited in index order, so the earliest match wins. A leaf that is not an EditText gives
     * null. The feedback input is found this way because the test looks it up by type, not by id.
     */
    private fun editText(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun feedbackFromTheMoreTabIsPostedAndKept() {
        val activity = MoreTest.openMoreTab(backend)
        activity.findViewById<View>(R.id.send_feedback).performClick()
        // This is a lambda rather than a value, so every call looks the fragment up again. Once
        // the dialog is dismissed the lookup returns null, which is what the final wait relies on.
        val fragment = { activity.supportFragmentManager.findFragmentByTag("feedback_dialog") as DialogFragment? }
        waitFor { fragment()?.dialog?.isShowing == true }
        val dialog = fragment()!!.dialog as AlertDialog
        // AlertDialog.getButton gives null until the dialog has been created, which is why the
        // button is fetched only after the wait above.
        val send = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse("send starts off", send.isEnabled)
        editText(dialog.window!!.decorView)!!.setText("Please add more relaxing videos")
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor { fragment() == null }

        // Reads the stored feedback back through the backend, using the token the login saved.
        // This checks what the server received, not what the app holds in memory.
        val read = URL(backend.baseUrl() + "v2/user_feedback").openConnection() as HttpURLConnection
        read.setRequestProperty("Authorization", "Token token=${LoginSteps.component().tokenLocalDataSource().find()}")
        assertTrue("the stand-in keeps the feedback", read.inputStream.reader().readText().contains("Please add more relaxing videos"))
    }

    /** Shown once; "later" delays it two weeks; a due delay shows it once more; at most two delays. */
    @Test
    fun controllerShowsOnceAndAfterAtMostTwoDelays() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val controller = InAppRatingController(context)
        // Stores a due time one millisecond in the past, so shouldShow treats the two-week delay
        // as over without any real waiting.
        val passTwoWeeks = { prefs.edit().putLong("in-app-rating-next", System.currentTimeMillis() - 1).apply() }
        assertTrue("first time", controller.shouldShow())
        controller.setShown(true)
        assertFalse("shown once", controller.shouldShow())

        controller.delayDisplay()
        // delayDisplay stores now plus 14 × 24 × 3600 × 1000 = 1,209,600,000 ms. Subtracting the
        // clock a moment later leaves slightly less than that, so the check allows anything above
        // thirteen days and up to fourteen.
        val due = prefs.getLong("in-app-rating-next", 0) - System.currentTimeMillis()
        assertTrue("due in two weeks: $due", due > 13L * 24 * 3600 * 1000 && due <= 14L * 24 * 3600 * 1000)
        assertFalse("not before the delay", controller.shouldShow())
        passTwoWeeks()
        assertTrue("again after the delay", controller.shouldShow())
        controller.setShown(true)
        assertFalse("only once per delay", controller.shouldShow())

        // This is the second delay; once it is due, shouldShow stays false.
        controller.delayDisplay()
        passTwoWeeks()
        assertFalse("no third time after two delays", controller.shouldShow())
    }

    @Test
    fun ratingDialogsLeadOnAndStoreTheChoice() {
        val activity = MoreTest.openMoreTab(backend)
        // Takes the application's remote data source, so the dialogs talk to the same backend the
        // More tab was opened against.
        val api = (activity.application as PatientApplication).applicationComponent.patientRemoteDataSource()
        val controller = InAppRatingController(activity)
        val fm = activity.supportFragmentManager
        // Returns the dialog for a tag only while it is showing. Null covers a missing fragment, a
        // dialog not yet created, and a dismissed one.
        val shown = { tag: String -> (fm.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing } as AlertDialog? }
        var callbacks = 0
        // Shows a fresh first-step dialog under "in-app-rating" and waits for it to appear. Every
        // path below ends by firing the callback once, so callbacks counts the finished flows.
        val firstStep = {
            InAppRatingFirstStepDialog().withUuid("u-1").withApi(api).withCallback { callbacks++ }.show(fm, "in-app-rating")
            waitFor { shown("in-app-rating") != null }
        }

        assertTrue(controller.shouldShow())
        firstStep()
        assertFalse("marked shown once it shows", controller.shouldShow())
        // Positive leads to the rate-us dialog. Its neutral button shows the two-week reminder
        // toast and stores a future "in-app-rating-next".
        shown("in-app-rating")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown("rate_us_dialog") != null }
        shown("rate_us_dialog")!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { shown("rate_us_dialog") == null }
        assertEquals(1, callbacks)
        assertEquals(activity.getString(R.string.ok_remind_2_weeks), ShadowToast.getTextOfLatestToast())
        assertTrue("later stores a delay", PreferenceManager.getDefaultSharedPreferences(activity).getLong("in-app-rating-next", 0) > System.currentTimeMillis())

        firstStep()
        // Negative leads to the feedback dialog. Closing that with its own negative button still
        // ends the flow and fires the callback.
        shown("in-app-rating")!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { shown("feedback_dialog") != null }
        shown("feedback_dialog")!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { shown("feedback_dialog") == null }
        assertEquals(2, callbacks)

        firstStep()
        shown("in-app-rating")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown("rate_us_dialog") != null }
        shown("rate_us_dialog")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown("rate_us_dialog") == null }
        assertEquals(3, callbacks)
        // Positive on rate-us starts a view intent for this package's Play Store page.
        // nextStartedActivity pops it from Robolectric's record of started intents.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun ratingDialogsRestoredWithTheirScreenClose() {
        LoginSteps.logIn(backend)
        val api = LoginSteps.component().patientRemoteDataSource()
        // This is Robolectric's ActivityController for AboutUsActivity, not the rating controller;
        // setup runs the activity through create, start and resume.
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val dialogs = mapOf("in-app-rating" to InAppRatingFirstStepDialog().withUuid("u-1").withApi(api).withCallback {},
            "rate_us_dialog" to InAppRatingAskForRateDialog().withUuid("u-1").withCallback {},
            "feedback_dialog" to InAppRatingAskFeedbackDialog().withUuid("u-1").withApi(api).withCallback {})
        dialogs.forEach { (tag, dialog) -> dialog.show(controller.get().supportFragmentManager, tag) }
        waitFor { dialogs.keys.all { controller.get().supportFragmentManager.findFragmentByTag(it) != null } }
        // recreate destroys the activity and rebuilds it from saved state, so the fragment manager
        // restores the three tagged dialogs. The lookups go through controller.get() each time
        // because the activity instance changes, and every dialog is expected to be gone
        // afterwards.
        controller.recreate()
        waitFor { dialogs.keys.none { controller.get().supportFragmentManager.findFragmentByTag(it) != null } }
        dialogs.keys.forEach { assertNull(it, controller.get().supportFragmentManager.findFragmentByTag(it)) }
    }
}
