/*
 * Tests the feedback step after an exercise. One test skips a half-done exercise, enters rate,
 * pain level and comment through the comment editor, and saves them. Another presses Back on an
 * empty feedback screen. The rest check that the FeedbackFragment dialog survives going to the
 * background, a failed save, being closed during a save and a recreated host. row lays the list
 * out by hand to find a row by its text. feedbacks reads stored feedback from the backend over
 * HTTP with the app's token. openFeedback shows the dialog over a FeedbackActivity with GOOD
 * already set and counts its dismiss callback.
 */
package com.valnetro.android.patient.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valnetro.stub.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.android.patient.todaysactivities.JobHost
import com.valnetro.android.patient.todaysactivities.JobHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExerciseFeedbackTest {

    @After
    fun finish() = JobHost.finish()

    /** The row of the feedback list that shows the given text. */
    private fun row(list: ViewGroup, name: String): View {
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        waitFor {
            // The list is measured and laid out at 1080×1920 on every try so the RecyclerView
            // creates its child rows; the wait ends once three rows exist.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            rows().size == 3
        }
        val names = rows().map { it.findViewById<TextView>(R.id.name)?.text.toString() }
        // indexOf gives -1 for a missing name; the assertion then reports the names found instead
        // of an index error.
        return rows()[names.indexOf(name).also { assertTrue("$name in $names", it >= 0) }]
    }

    /** What the stand-in keeps (GET v1/exercise_feedbacks, which the app itself never reads). */
    private fun feedbacks(backend: BackendServer): List<JsonObject> {
        val token = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent.tokenLocalDataSource().find()
        // The path is appended straight to baseUrl, so baseUrl must end with a slash.
        val connection = URL(backend.baseUrl() + "v1/exercise_feedbacks").openConnection() as HttpURLConnection
        // The app's stored token is sent in the Token token= form; the response's collection array
        // holds the stored feedback objects.
        connection.setRequestProperty("Authorization", "Token token=$token")
        val body = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        return body.getAsJsonArray("collection").map { it.asJsonObject }
    }

    @Test
    fun skippedHalfDoneExerciseTakesRatePainAndCommentAndSavesThem() {
        val backend = JobHost.logIn()
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        val knee = JobHost.todaysConfigs().first { it.id == 101L }
        val intent = app.applicationComponent.intentProvider().getExerciseExecutionIntent(app, arrayListOf(knee))
        val activity = Robolectric.buildActivity(ExerciseExecutionActivity::class.java, intent).setup().get()
        val fm = activity.supportFragmentManager
        val dialog = { tag: String -> fm.findFragmentByTag(tag) as DialogFragment? }
        val execution = JobHost.startExercise(activity)

        // the first of two sets done (half), then Skip and confirm: the aborted result is posted
        repeat(5) { execution.viewModel.onVideoLoop(); waitFor { true } }
        execution.requireView().findViewById<View>(R.id.skip_button).performClick()
        assertTrue(waitFor { dialog("skip_dialog") != null })
        dialog("skip_dialog")!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(waitFor { dialog("Finish_dialog") != null })
        // skip_button on the finish dialog is the path to the feedback dialog here.
        dialog("Finish_dialog")!!.requireView().findViewById<View>(R.id.skip_button).performClick()
        assertTrue(waitFor { dialog("feedback") != null })
        val feedback = dialog("feedback") as FeedbackFragment
        // With the item animator removed, changed rows are replaced at once instead of animating,
        // so row lookups see exactly three children.
        val list = feedback.requireView().findViewById<RecyclerView>(R.id.list).apply { itemAnimator = null }
        val save = feedback.requireView().findViewById<View>(R.id.save)
        // Save is disabled with nothing entered and is expected to be enabled once rate, pain
        // level and comment are set.
        assertTrue(!save.isEnabled)
        // editor waits for the child fragment tagged comment and returns its view. Each row click
        // opens it, and after each save the test waits for it to go before touching the next row.
        val editor = { waitFor { feedback.childFragmentManager.findFragmentByTag("comment") != null }
            feedback.childFragmentManager.findFragmentByTag("comment")!!.requireView() }

        row(list, app.getString(R.string.feedback_rate)).performClick()
        editor().findViewById<View>(R.id.good).performClick()
        waitFor { feedback.childFragmentManager.findFragmentByTag("comment") == null }
        row(list, app.getString(R.string.feedback_pain_level)).performClick()
        // Seek bar progress 3 is what must come back as pain_level.numeric_value.
        editor().let { it.findViewById<SeekBar>(R.id.seekbar).progress = 3; it.findViewById<View>(R.id.save).performClick() }
        waitFor { feedback.childFragmentManager.findFragmentByTag("comment") == null }
        row(list, app.getString(R.string.feedback_comment)).performClick()
        editor().let { it.findViewById<EditText>(R.id.comment).setText("Knee felt fine"); it.findViewById<View>(R.id.save).performClick() }
        waitFor { feedback.childFragmentManager.findFragmentByTag("comment") == null }
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(waitFor { dialog("feedback") == null })

        // the stand-in keeps the feedback of the posted result; the flow goes on (once) to the rating question
        val saved = feedbacks(backend).single()
        assertEquals(1, backend.state().exerciseResults().single().get("sets_count").asInt)
        assertEquals(execution.viewModel.exerciseConfig.resultId, saved.get("exercise_result_id").asLong)
        // session_valuation holds GOOD's getRate() value, not the enum's name.
        assertEquals(FeedbackModel.Rate.GOOD.getRate(), saved.get("session_valuation").asInt)
        assertEquals(3, saved.getAsJsonObject("pain_level").get("numeric_value").asInt)
        assertEquals("Knee felt fine", saved.get("message").asString)
        // Counted rather than just found: the in-app rating fragment must have been added exactly
        // once.
        assertEquals(1, fm.fragments.count { it.tag == "in-app-rating" })
    }

    @Test
    fun backClosesTheFeedbackScreen() {
        JobHost.logIn()
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        val knee = JobHost.todaysConfigs().first { it.id == 101L }
        val intent = app.applicationComponent.intentProvider().getFeedbackIntent(app, 1L, knee)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // its fragment back stack is empty
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The feedback dialog over a host screen, with a rating chosen; [dismissed] counts its callback. */
    private var dismissed = 0

    private fun openFeedback(): Pair<ActivityController<FeedbackActivity>, FeedbackFragment> {
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        // resultId is set to 1 on the config, the id the last test adds to the backend's results
        // before saving.
        val knee = JobHost.todaysConfigs().first { it.id == 101L }.apply { resultId = 1L }
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java,
            app.applicationComponent.intentProvider().getFeedbackIntent(app, 1L, knee)).setup()
        val feedback = FeedbackFragment.newInstance(0, knee) { dismissed++ }
        feedback.show(controller.get().supportFragmentManager, "feedback")
        waitFor { feedback.view != null }
        // The rating is set on the dialog's state once it has a view, and rebuildModels redraws
        // the list with it, without opening the editor.
        feedback.state.rate = FeedbackModel.Rate.GOOD
        feedback.rebuildModels()
        waitFor { true }
        return controller to feedback
    }

    @Test
    fun feedbackStaysOpenInTheBackgroundAndAfterAFailedSave() {
        JobHost.logIn()
        val (controller, feedback) = openFeedback()
        // the app goes to the background and comes back: the dialog is still open
        controller.pause().stop().start().resume()
        assertEquals(0, dismissed)

        val save = feedback.requireView().findViewById<View>(R.id.save)
        // The click runs inside JobHost.outage. The expected outcome is that Save becomes enabled
        // again, the unexpected-error toast shows, Cancel stays enabled, and the callback is never
        // called.
        JobHost.outage {
            save.performClick()
            assertTrue("save can be tried again", waitFor { save.isEnabled })
        }
        assertEquals(feedback.getString(R.string.error_message_unexpected), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.requireView().findViewById<View>(R.id.cancel).isEnabled)
        assertEquals(0, dismissed)
    }

    @Test
    fun feedbackClosedWhileSavingOrRestoredWithItsScreenDoesNotCrash() {
        val backend = JobHost.logIn()
        backend.state().exerciseResults().add(JsonObject().apply { addProperty("id", 1L) }) // the result the feedback names
        // closed while the post runs: its answer comes after the dialog is gone
        val (controller, feedback) = openFeedback()
        feedback.requireView().findViewById<View>(R.id.save).performClick()
        val end = System.currentTimeMillis() + 5_000 // the stand-in has it; the main looper is not run meanwhile
        // Polls the backend every 20 ms until the feedback is stored or 5 s pass; running out of
        // time is not asserted here.
        while (feedbacks(backend).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        // Pending transactions are run right away, so the dialog is gone before the save's answer
        // is handled.
        feedback.dismissAllowingStateLoss()
        controller.get().supportFragmentManager.executePendingTransactions()
        val crashes = mutableListOf<Throwable>() // what would end the app on a device
        // RxJava's global error handler is swapped for one that collects errors. The finally block
        // resets it with null even if the wait throws, and an empty list means the late answer
        // raised nothing.
        RxJavaPlugins.setErrorHandler { crashes += it }
        try { waitFor { true } } finally { RxJavaPlugins.setErrorHandler(null) } // the answer arrives
        assertEquals(listOf<Throwable>(), crashes)
        // The callback ran exactly once across the save and the close.
        assertEquals(1, dismissed)

        // recreated with the comment editor open: the restored copies close
        val (restored, reopened) = openFeedback()
        // The comment editor is shown in the dialog's child fragment manager, the same place the
        // rows open it; the host is recreated once the editor has a view.
        FeedbackCommentFragment.newInstance(reopened.exerciseConfig, reopened.state) {}.show(reopened.childFragmentManager, "comment")
        waitFor { reopened.childFragmentManager.findFragmentByTag("comment")?.view != null }
        restored.recreate()
        // After recreation, the restored feedback dialog is expected to close itself, so its tag
        // must be gone from the new activity's fragment manager.
        waitFor { restored.get().supportFragmentManager.findFragmentByTag("feedback") == null }
        assertNull(restored.get().supportFragmentManager.findFragmentByTag("feedback"))
    }
}
