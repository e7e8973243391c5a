package com.garlerex.connector

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import com.samsung.android.sdk.shealth.Shealth
import com.samsung.android.sdk.shealth.tracker.TrackerManager
import com.samsung.android.sdk.shealth.tracker.TrackerTile
import com.samsung.android.sdk.shealth.tracker.TrackerTileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The connector as given: every encoded input of the first commit is empty, so its entry point and its
 * data path fail while loading their hidden strings; the Samsung tracker package runs on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectorTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun connectorCannotLoadWithItsEmptyStringTable() {
        assertThrows(ExceptionInInitializerError::class.java) { Connector(context, "app", "partner-uuid") }
    }

    /** The data path's first steps (the value store's column names, the stored token) are hidden strings. */
    @Test
    fun valueStoreAndTypeMappingStopAtTheirEmptyStringTables() {
        assertThrows(LinkageError::class.java) { GarlerexDBManager(context) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            SamsungHealthDataParser().parseSamsungHealthData(
                SamsungHealthDataValue(1.0, "", "count", Date()),
                ValueTypePair(DynamicValueType.STEPS.type, ValueType.LONG))
        }
    }

    /** Xiaomi's auth code goes with the user's token to the connection page's host over HTTPS only. */
    @Test
    fun xiaomiAuthCodeIsNotPostedToAPlainHttpPage() {
        val received = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += exchange.requestHeaders.getFirst("Authorization") ?: ""
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val page = "http://127.0.0.1:${server.address.port}/connect"
            val webView = WebView(context).apply { loadUrl(page) }
            XiaomiOAuthClient(context).postXiaomiAutchCodeUrl(webView, page, "code-1", "token-1") {}
            assertNull(received.poll(2, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun trackerTilesArePostedAndRemoved() {
        // The S Health program as installed on the device; its stand-in enables no tracker feature.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.sec.android.app.shealth" })
        Shealth().initialize(context)
        assertNull(TrackerManager(context).getTrackerInfo(TrackerManager.TRACKER_PEDOMETER))
        val manager = TrackerTileManager(context)
        val tile = TrackerTile(context, "tracker.steps", "tile-1", TrackerTile.TRACKER_TILE_TYPE_1)
        assertTrue(manager.post(tile))
        assertEquals(listOf("tile-1"), manager.getPostedTrackerTileIds("tracker.steps"))
        assertTrue(manager.remove("tracker.steps", "tile-1"))
        assertEquals(emptyList<String>(), manager.getPostedTrackerTileIds("tracker.steps"))
    }
}
