/*
 * Records leaving a clinic screen together with the time spent there; toBundle stores that Long
 * under time_spent beside the event type and screen value, then adds the meta entries.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle

import androidx.core.os.bundleOf

import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class MyClinicScreenExit(
    override val eventType: TrackingType = EventType.SCREEN_EXIT,
    override val eventMeta: EventMeta,
    val timeSpent: Long,
    val screen: BetterInScreen,
) : Event {
    /**
     * eventType must be an EventType, or the cast throws.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "time_spent" to timeSpent,
            "screen_name" to screen.value
        ).also {
            it.putAll(eventMeta.toBundle())
        }
    }
}
