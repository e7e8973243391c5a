/*
 * Holds the steps shared by the today, training, exercise and feedback job tests. logIn starts
 * Host, gives the test its own backend server on a free port and signs in. outage takes that
 * server down for a block and brings up a new one on the same port, and finish clears it and
 * releases Host. signIn stores what the login screen would, by calling the remote login directly.
 * Every wait goes through waitFor, which idles the main looper until a check passes and returns
 * false after 15 s, leaving the callers to assert.
 */
package com.valnetro.android.patient.todaysactivities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Steps shared by the job tests of today, training, exercise execution and feedback. */
object JobHost {
    private val app get() = RuntimeEnvironment.getApplication() as PatientApplication

    /**
     * The current test's server, set by logIn; outage stops it and replaces it.
     */
    private var own: BackendServer? = null

    /**
     * The host's start (stubs/host), then a login (see [signIn]) against a backend stand-in of the
     * test's own (the app's apiBaseUrl and s3Endpoint name it), so the plan is fresh whatever other
     * tests did; [finish] hands the settings back to Host's stand-in.
     */
    fun logIn(): BackendServer {
        Host.start()
        Host.installPlayServices(app)
        Host.createProviders(app)
        // Port 0 lets the server pick a free port, so tests never clash over one.
        val backend = Host.use(BackendServer.start(0)).also { own = it }
        signIn(backend)
        return backend
    }

    /** The test's stand-in down while [whileDown] runs, then a fresh one on the same port, signed in again. */
    fun outage(whileDown: () -> Unit) {
        val port = own!!.baseUrl().substringAfterLast(':').substringBefore('/').toInt()
        own!!.stop()
        whileDown()
        // The same port keeps the app's configured URLs valid, and signing in again gives the app
        // a token for the new server.
        own = Host.use(BackendServer.start(port)).also { signIn(it) }
    }

    fun finish() {
        own = null
        Host.release()
    }

    /** Token, user uuid and the clinic's My Clinic flag as the login screen stores them; terms accepted. */
    fun signIn(server: BackendServer) {
        val component = app.applicationComponent
        // blockingFirst waits on this thread for the login reply, so the stores below get its
        // token and uuid.
        val login = component.patientRemoteDataSource().login(server.state().login(), server.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        component.applicationLocalDataSource().saveCurrentUserUuid(login.uuid)
        component.applicationLocalDataSource().acceptTerms()
        BetterInController(app).updateBetterInAvailable(true)
    }

    /** Today's plan as the dashboard reads it, and its open exercise configs as its training card fetches them. */
    fun todaysPlan(): TodaysActivitiesViewModel {
        val viewModel = app.applicationComponent.provideTodayActivitiesFragmentComponent().provideViewModel()
        viewModel.loadData()
        waitFor { viewModel.store.state.todayPlanModel != null && !viewModel.store.state.isLoading }
        return viewModel
    }

    fun todaysConfigs(): ArrayList<ExerciseConfig> {
        val viewModel = todaysPlan()
        viewModel.openTraining()
        waitFor { viewModel.store.state.openExercises != null }
        return ArrayList(viewModel.store.state.openExercises!!.item)
    }

    /**
     * Start on the exercise info page, then the countdown: its speech engine reports ready as a
     * device's does (the host's engine never calls back), and the countdown runs its 9 s.
     */
    fun startExercise(activity: ExerciseExecutionActivity): ExerciseExecutionFragment {
        val fm = activity.supportFragmentManager
        fm.findFragmentById(R.id.content_frame)!!.requireView().findViewById<View>(R.id.start_button).performClick()
        waitFor { fm.findFragmentById(R.id.content_frame)!!.childFragmentManager.fragments.any { it is ExerciseCountdownFragment } }
        // This runs only after the countdown fragment exists, because it must reach that
        // fragment's TextToSpeech as the last instance created.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor { fm.findFragmentById(R.id.content_frame) is ExerciseExecutionFragment }
        return fm.findFragmentById(R.id.content_frame) as ExerciseExecutionFragment
    }

    /** The next activity the given one started whose class is the wanted one (others are passed over). */
    fun started(activity: Activity, wanted: Class<*>): Intent? {
        var found: Intent? = null
        waitFor {
            var next = shadowOf(activity).nextStartedActivity
            // Each call pops one recorded start, so starts of other classes are used up here, and
            // a null ends the loop until waitFor's next pass.
            while (next != null && next.component?.className != wanted.name) next = shadowOf(activity).nextStartedActivity
            found = next
            next != null
        }
        return found
    }

    /** Runs the main looper until the check passes or 15 seconds have gone. */
    fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main looper; the 20 ms sleep leaves background
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(20)
        }
        return false
    }
}
