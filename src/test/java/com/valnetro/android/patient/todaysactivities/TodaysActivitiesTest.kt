package com.valnetro.android.patient.todaysactivities

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.patientactivity.AddStepsActivity
import com.valnetro.android.patient.traininginfo.TrainingInfoActivity
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.host.HostAndroidKeyStore
import com.squareup.picasso.PicassoProvider
import com.valnetro.stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Therapy screens logged in against the backend stand-in: today, week tab, training info, add steps, My Clinic. */
@RunWith(RobolectricTestRunner::class)
class TodaysActivitiesTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("apiBaseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    private fun logIn() {
        HostAndroidKeyStore.install()
        // Robolectric does not create the manifest's PicassoProvider by itself; Picasso.get() needs it.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.valnetro.android.patient.fp.com.squareup.picasso")
        val component = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent
        val login = component.patientRemoteDataSource()
                .login(server.state().login(), server.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        component.applicationLocalDataSource().acceptTerms()
    }

    /** Runs the main looper until check passes or about five seconds have gone. */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun dashboardShowsTodaysExercisesAndKnowledge() {
        logIn()
        val activity = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        val count = activity.findViewById<TextView>(R.id.total_exercise_count_text)
        val progress = activity.findViewById<View>(R.id.loading_circular_progress)
        waitFor { count.text.isNotEmpty() && count.text != "0" && progress.visibility == View.GONE }

        assertTrue("exercise count shown: '${count.text}'", count.text.toString().toInt() > 0)
        val knowledge = activity.findViewById<TextView>(R.id.knowledge_count_text).text.toString()
        assertTrue("knowledge count shown: '$knowledge'", knowledge.toInt() >= 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
    }

    @Test
    fun weekTabShowsTheWeeksCounts() {
        logIn()
        val activity = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_therapy_week
        waitFor { activity.findViewById<TextView>(R.id.exercise_count_text)?.text?.toString()?.let { it.isNotEmpty() && it != "0" } == true }

        val exercises = activity.findViewById<TextView>(R.id.exercise_count_text).text.toString()
        assertTrue("week exercise count: '$exercises'", exercises.toInt() > 0)
    }

    @Test
    fun addStepsFromTheTodayCardPostsAndCloses() {
        logIn()
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        val addButton = { today.findViewById<Button>(R.id.activityAddCountButton) }
        waitFor { today.findViewById<View>(R.id.patientActivityCardToday)?.visibility == View.VISIBLE }
        addButton().performClick()
        val intent = shadowOf(today).nextStartedActivity
        assertNotNull("add steps opened", intent)
        assertEquals(AddStepsActivity::class.java.name, intent.component!!.className)

        val addSteps = Robolectric.buildActivity(AddStepsActivity::class.java, intent).setup().get()
        addSteps.findViewById<EditText>(R.id.stepsInput).setText("1234")
        addSteps.findViewById<Button>(R.id.saveStepsButton).performClick()
        waitFor { addSteps.isFinishing }
        assertTrue("add steps closes after the post", addSteps.isFinishing)
    }

    @Test
    fun myClinicInfoShowsTheClinic() {
        logIn()
        val activity = Robolectric.buildActivity(MyClinicInfoActivity::class.java).setup().get()
        val headline = activity.findViewById<TextView>(R.id.myClinicInfoHeadline)
        waitFor { headline.text.isNotEmpty() }
        assertTrue("clinic title shown", headline.text.isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frameData).visibility)
    }

    @Test
    fun startTrainingOpensTrainingInfoWithTodaysExercises() {
        logIn()
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        val start = today.findViewById<Button>(R.id.my_training_arrow)
        val progress = today.findViewById<View>(R.id.loading_circular_progress)
        waitFor { start.visibility == View.VISIBLE && progress.visibility == View.GONE &&
                today.findViewById<TextView>(R.id.total_exercise_count_text).text.toString().let { it.isNotEmpty() && it != "0" } }
        start.performClick()
        var intent: android.content.Intent? = null
        waitFor { intent = shadowOf(today).nextStartedActivity; intent != null }
        assertEquals(TrainingInfoActivity::class.java.name, intent!!.component!!.className)

        val info = Robolectric.buildActivity(TrainingInfoActivity::class.java, intent).setup().get()
        val count = info.findViewById<TextView>(R.id.exercise_count_text)
        waitFor { count.text.isNotEmpty() }
        assertTrue("training info counts the exercises: '${count.text}'", count.text.toString().toInt() > 0)
    }
}
