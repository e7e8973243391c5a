/*
 * A JUnit rule that gives the drawer screens a logged-in session without going through the login
 * screen. start starts Host, registers its providers and makes a fresh backend server the app's
 * one. It then logs in through the remote data source and stores the token and the accepted terms.
 * Each test must call start before it builds any screen, while the rule runs after once the test
 * ends, handing the host's server back.
 */
package com.valnetro.android.patient.main

import android.os.Looper
import com.valnetro.android.patient.PatientApplication
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The legacy screens start after login: a backend stand-in of the test's own (the app's apiBaseUrl and
 * s3Endpoint name it, so the plan is fresh whatever other tests did), logged in through the app's data
 * source; after the test the settings name the host's stand-in again.
 */
class LoggedIn : ExternalResource() {
    fun start(): BackendServer {
        Host.start()
        Host.createProviders(RuntimeEnvironment.getApplication())
        val backend = Host.use(BackendServer.start(0))
        val component = PatientApplication.getInstance().applicationComponent
        // blockingFirst waits for the login answer on the test thread, so the token is stored
        // before start returns.
        val login = component.patientRemoteDataSource().login(backend.state().login(), backend.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        // The terms are marked accepted locally as well, matching what a completed login with
        // accepted terms leaves stored.
        component.applicationLocalDataSource().acceptTerms()
        return backend
    }

    override fun after() = Host.release()

    companion object {
        /** Runs the main looper until check passes or about five seconds have gone. */
        fun waitFor(check: () -> Boolean) {
            // 100 rounds of idle plus a 50 ms sleep give about five seconds; unlike
            // LoginSteps.waitFor it returns quietly on timeout, so the assertion after it reports
            // the failure.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                Thread.sleep(50)
            }
        }
    }
}
