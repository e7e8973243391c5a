/*
 * Edits the profile from the More tab against the test's own backend. The stored data shows first;
 * an invalid email turns save off and marks the field, and a valid edit saves so the rows show the
 * reloaded values. Then the session is ended on the server so the next save is refused, and the
 * test checks the dialog's message and that the shown profile stays.
 */
package com.valnetro.android.patient.userdetails

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.login.LoginSteps
import com.valnetro.android.patient.more.MoreTest
import com.valnetro.android.patient.more.MoreTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** User details from the More tab: GET/PUT v1/profile against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserDetailsTest {

    private val backend = LoginSteps.ownBackend()

    @After fun release() = LoginSteps.release(backend)

    /** Rows: 0 header, 1 email, 2 phone, 3 street, 4 number, 5 zip, 6 city, 7 country, 8 save. */
    private fun row(items: RecyclerView, position: Int): View? {
        // Scrolling first gives the row a view holder, and idling lets the layout run; a row not
        // laid out yet gives null.
        items.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return items.findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun editingTheProfileSavesItAndAnErrorBodyShowsInADialog() {
        val activity = MoreTest.openMoreTab(backend)
        activity.findViewById<View>(R.id.details).performClick()
        val items = { activity.findViewById<RecyclerView>(R.id.items) }
        // The lambdas look the views up on every use, since scrolling can rebind a row to another
        // holder.
        val field = { position: Int -> row(items(), position)!!.findViewById<EditText>(R.id.text) }
        val save = { row(items(), 8)!!.findViewById<Button>(R.id.save) }
        waitFor { items()?.let { row(it, 8) } != null }
        assertEquals("anna.berger@example.com", field(1).text.toString())
        assertEquals("Hamburg", field(6).text.toString())
        assertTrue(row(items(), 0)!!.findViewById<TextView>(R.id.casparId).text.contains("PT-100234"))
        assertTrue("save is on with the stored valid email", save().isEnabled)

        field(1).setText("anna.berger@example")
        waitFor { true }
        assertFalse("an invalid email keeps save off", save().isEnabled)
        assertNotNull("the field tells the email is invalid", field(1).error)
        field(1).setText("anna.b@example.org")
        field(6).setText("Bremen")
        waitFor { true }
        assertTrue("a valid email turns save on", save().isEnabled)
        assertEquals("the mended email no longer shows the error", null, field(1).error)

        save().performClick()
        // Taken right after the click, the latest dialog is the progress one, and its closing
        // marks the end of the save.
        val progress = ShadowDialog.getLatestDialog()
        waitFor { !progress.isShowing }
        waitFor { true }
        // Rows scrolled away are bound again from the models, built from the profile read after the save.
        assertEquals("anna.b@example.org", field(1).text.toString())
        assertEquals("Bremen", field(6).text.toString())
        val remote = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent.patientRemoteDataSource()
        val saved = remote.getProfile().blockingFirst()
        assertEquals("anna.b@example.org", saved.email)
        assertEquals("Bremen", saved.address!!.city)

        // The session ends on the server (e.g. logged out elsewhere): saving now gets 401 with an error body.
        remote.logout().blockingFirst()
        field(1).setText("anna@example.org")
        waitFor { true }
        save().performClick()
        // Waits for a dialog with a non-empty message rather than any dialog, because a progress
        // dialog shows first.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Sign in and send Authorization: Token token=<token>.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The failed save keeps the shown profile.
        val details = activity.supportFragmentManager.findFragmentById(R.id.content_frame)!!
        // The same fragment and class give the ViewModel the fragment itself uses, so its store
        // shows the state after the failure.
        assertNotNull(ViewModelProvider(details)[UserDetailsViewModel::class.java].getStore().state.userProfile)
    }
}
