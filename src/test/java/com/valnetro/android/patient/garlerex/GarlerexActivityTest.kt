/*
 * Logs in against the Host backend, launches the app and opens TodaysActivitiesActivity from the
 * next intent Host records. It then taps the sync-wearables button, which disables itself and
 * starts GarlerexActivity. The test shows that activity and polls until it finishes, checking that
 * the progress view is gone and that the connection-failed toast was shown. Pausing and resuming
 * Today must enable its button again.
 */
package com.valnetro.android.patient.garlerex

import android.os.Looper
import android.view.View
import android.widget.Button
import com.valnetro.android.patient.AppStart
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sync wearables from Today: GarlerexActivity as far as the connector's empty hidden strings let it go. */
@RunWith(RobolectricTestRunner::class)
class GarlerexActivityTest {

    @Test
    fun syncWearablesFromTodayReportsTheConnectorFailureAndTodayReenablesItsButtons() {
        val server = Host.start()
        val token = PatientApplication.getInstance().applicationComponent.patientRemoteDataSource()
            .login(server.state().login(), server.state().password()).blockingFirst().token
        AppStart.launch(token = token)
        val todayController = Robolectric.buildActivity(TodaysActivitiesActivity::class.java, Host.nextStarted()).setup()
        val today = todayController.get().also { Host.settle() }
        val sync = { today.findViewById<Button>(R.id.syncWearablesButton) }
        sync().performClick()
        assertFalse(sync().isEnabled)
        val intent = shadowOf(today).nextStartedActivity
        assertEquals(GarlerexActivity::class.java.name, intent.component!!.className)

        val garlerex = Host.show(intent)
        // The loop polls up to 100 times, 50 ms apart, idling the main looper each time, for at
        // most about 5 s. return@repeat only skips the rest of one pass, so the later passes run
        // empty once the activity is finishing.
        repeat(100) { if (garlerex.isFinishing) return@repeat; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("GarlerexActivity closes on the connector's load error", garlerex.isFinishing)
        assertEquals(View.GONE, garlerex.findViewById<View>(R.id.garlerexProgress).visibility)
        assertEquals(today.getString(R.string.garlerex_connection_failed), ShadowToast.getTextOfLatestToast())

        todayController.pause().resume()
        assertTrue("Today's button enabled again on return", sync().isEnabled)
    }
}
