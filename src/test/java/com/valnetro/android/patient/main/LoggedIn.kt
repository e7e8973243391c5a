package com.valnetro.android.patient.main

import android.os.Looper
import com.valnetro.android.patient.PatientApplication
import com.valnetro.stub.backend.BackendServer
import com.valnetro.stub.host.Host
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy screens start after login: the app's own data source logs in against the backend stand-in. */
object LoggedIn {
    fun start(): BackendServer {
        val backend = Host.start()
        Host.createProviders(RuntimeEnvironment.getApplication())
        val component = PatientApplication.getInstance().applicationComponent
        val login = component.patientRemoteDataSource().login(backend.state().login(), backend.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        component.applicationLocalDataSource().acceptTerms()
        return backend
    }

    /** Runs the main looper until check passes or about five seconds have gone. */
    fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }
}
