package com.valnetro.android.patient.core

import android.app.Application
import android.os.Bundle
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.groupon.grox.Action
import com.groupon.grox.Store
import com.groupon.grox.rxjava2.RxStores
import icepick.Icepick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.IcepickTarget

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StandInsTest {

    @Test
    fun storeAppliesActionsInOrderAndTellsListeners() {
        val store = Store(listOf<Int>())
        val seen = mutableListOf<List<Int>>()
        store.subscribe { seen.add(it) }
        // a listener that dispatches: its action runs after the current one has been told to all
        store.subscribe { if (it == listOf(1)) store.dispatch { s -> s + 2 } }
        store.dispatch(Action { s -> s + 1 })
        assertEquals(listOf(1, 2), store.state)
        assertEquals(listOf(listOf(), listOf(1), listOf(1, 2)), seen)
    }

    @Test
    fun rxStatesEmitCurrentThenChangesUntilDisposed() {
        val store = Store(0)
        val values = mutableListOf<Int>()
        val disposable = RxStores.states(store).subscribe { values.add(it) }
        store.dispatch { it + 1 }
        disposable.dispose()
        store.dispatch { it + 1 }
        assertEquals(listOf(0, 1), values)
    }

    @Test
    fun remoteConfigServesTheDataFile() {
        val config = Firebase.remoteConfig
        config.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
        assertTrue(config.fetchAndActivate().isSuccessful)
        val updates = JSONObject(config.getString("deprecation")).getJSONArray("app_updates")
        assertTrue(updates.length() > 0)
        assertEquals("", config.getString("no_such_key"))
    }

    @Test
    fun icepickSavesAndRestoresThroughTheGeneratedInjector() {
        val bundle = Bundle()
        Icepick.saveInstanceState(IcepickTarget().apply { text = "kept" }, bundle)
        val restored = IcepickTarget()
        Icepick.restoreInstanceState(restored, bundle)
        assertEquals("kept", restored.text)
    }
}
