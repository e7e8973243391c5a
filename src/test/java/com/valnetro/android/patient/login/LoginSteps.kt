package com.valnetro.android.patient.login

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.squareup.picasso.PicassoProvider
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import com.valnetro.android.patient.host.HostAndroidKeyStore
import com.valnetro.stub.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the job tests share: the host's part, waiting for the app, and logging in as a user does. */
object LoginSteps {

    /** The host's part: its Android Keystore, and the manifest's PicassoProvider (Robolectric creates no provider). */
    fun hostSetUp() {
        HostAndroidKeyStore.install()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.valnetro.android.patient.fp.com.squareup.picasso")
    }

    fun component(): ApplicationComponent = PatientApplication.getInstance().applicationComponent

    /** Runs the main looper, letting the app's worker threads answer, until [done] holds (at most 10 s). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The class names of the screens [activity] started since the last call. */
    fun started(activity: android.app.Activity): List<String> =
            generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    /** Opens the login screen, types [email] and [password] and taps Login. */
    fun typeAndTapLogin(email: String, password: String): ActivityController<LoginActivity> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        controller.get().findViewById<EditText>(R.id.email_text).setText(email)
        controller.get().findViewById<EditText>(R.id.password_text).setText(password)
        controller.get().findViewById<Button>(R.id.login_button).performClick()
        return controller
    }

    /** Logs in as the stand-in's patient and returns the intent of the screen that login opens. */
    fun logIn(backend: BackendServer): Intent {
        val controller = typeAndTapLogin(backend.state().login(), backend.state().password())
        waitFor("login") { controller.get().isFinishing }
        controller.pause().stop().destroy()
        return shadowOf(controller.get()).nextStartedActivity
    }
}
