package com.valnetro.android.patient.todaysactivities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.valnetro.android.patient.R
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import org.robolectric.shadows.ShadowTextToSpeech
import com.valnetro.android.patient.data.ExerciseConfig
import com.squareup.picasso.PicassoProvider
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.host.HostAndroidKeyStore
import com.valnetro.stub.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Set-up shared by the job tests of today, training and exercise execution (until the host harness lands). */
object JobHost {
    var backend: BackendServer = BackendServer.start(0).also { System.setProperty("apiBaseUrl", it.baseUrl()) }

    /** A fresh backend on the same port (the app keeps its base URL); logs in again. */
    fun restart(port: Int) {
        backend = BackendServer.start(port)
        logIn()
    }

    /** Logs in as the login screen stores it: token, user uuid, clinic flag; terms accepted. */
    fun logIn() {
        HostAndroidKeyStore.install()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.valnetro.android.patient.fp.com.squareup.picasso")
        val component = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent
        val login = component.patientRemoteDataSource().login(backend.state().login(), backend.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        component.applicationLocalDataSource().saveCurrentUserUuid(login.uuid)
        component.applicationLocalDataSource().acceptTerms()
        BetterInController(RuntimeEnvironment.getApplication()).updateBetterInAvailable(true)
    }

    /** Today's open exercise configs as the dashboard's training card fetches them. */
    fun todaysConfigs(): ArrayList<ExerciseConfig> {
        val component = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent
        val viewModel = component.provideTodayActivitiesFragmentComponent().provideViewModel()
        viewModel.loadData()
        waitFor { viewModel.store.state.todayPlanModel != null && !viewModel.store.state.isLoading }
        viewModel.openTraining()
        waitFor { viewModel.store.state.openExercises != null }
        return ArrayList(viewModel.store.state.openExercises!!.item)
    }

    /** The next activity the given one started whose class is the wanted one (others are passed over). */
    fun started(activity: Activity, wanted: Class<*>): Intent? {
        var found: Intent? = null
        waitFor {
            var next = shadowOf(activity).nextStartedActivity
            while (next != null && next.component?.className != wanted.name) next = shadowOf(activity).nextStartedActivity
            found = next
            next != null
        }
        return found
    }

    /**
     * Start on the exercise info page, then the countdown: its speech engine reports ready as a
     * device's does (the host's engine never calls back), and the countdown runs its 9 s.
     */
    fun startExercise(activity: ExerciseExecutionActivity): ExerciseExecutionFragment {
        val fm = activity.supportFragmentManager
        fm.findFragmentById(R.id.content_frame)!!.requireView().findViewById<View>(R.id.start_button).performClick()
        waitFor { fm.findFragmentById(R.id.content_frame)!!.childFragmentManager.fragments.any { it is ExerciseCountdownFragment } }
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor { fm.findFragmentById(R.id.content_frame) is ExerciseExecutionFragment }
        return fm.findFragmentById(R.id.content_frame) as ExerciseExecutionFragment
    }

    /** Runs the main looper until the check passes or 15 seconds have gone. */
    fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(20)
        }
        return false
    }
}
