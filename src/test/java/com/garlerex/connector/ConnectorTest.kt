package com.garlerex.connector

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import com.samsung.android.sdk.shealth.tracker.TrackerTile
import com.samsung.android.sdk.shealth.tracker.TrackerTileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The connector's own parts that run without its hidden strings, and the entry point that cannot:
 * every encoded input of the first commit is empty, so Connector fails while loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectorTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun connectorCannotLoadWithItsEmptyStringTable() {
        try {
            Connector(context, "app", "partner-uuid")
            fail("Connector loaded although its string table is empty")
        } catch (e: ExceptionInInitializerError) {
            // expected: the hidden strings are not in the repository
        }
    }

    @Test
    fun preferenceStoreKeepsValuesEncrypted() {
        val store = PreferenceStore(context, "store", "password")
        store.edit().putString("token", "abc").putBoolean("flag", true).putLong("time", 42L).apply()
        assertEquals("abc", store.getString("token", null))
        assertTrue(store.getBoolean("flag", false))
        assertEquals(42L, store.getLong("time", 0L))
        assertTrue(store.contains("token"))
        val raw = context.getSharedPreferences("store", Context.MODE_PRIVATE).getString("token", null)
        assertNotNull(raw)
        assertFalse(raw!!.contains("abc"))
        assertNull(PreferenceStore(context, "store", "other").getString("token", null))
    }

    @Test
    fun syncAlarmRepeatsEveryQuarterHourUntilCancelled() {
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        SyncAlarmScheduler(context).schedule()
        assertEquals(15 * 60 * 1000L, alarms.nextScheduledAlarm!!.interval)
        SyncAlarmScheduler(context).cancel()
        assertNull(alarms.nextScheduledAlarm)

        SynchronizationAlarmReceiver().onReceive(context, Intent())
        assertEquals(SynchronizationIntentService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }

    @Test
    fun trackerTilesArePostedAndRemoved() {
        val manager = TrackerTileManager(context)
        val tile = TrackerTile(context, "tracker.steps", "tile-1", TrackerTile.TRACKER_TILE_TYPE_1)
        assertTrue(manager.post(tile))
        assertEquals(listOf("tile-1"), manager.getPostedTrackerTileIds("tracker.steps"))
        assertTrue(manager.remove("tracker.steps", "tile-1"))
        assertEquals(emptyList<String>(), manager.getPostedTrackerTileIds("tracker.steps"))
    }
}
