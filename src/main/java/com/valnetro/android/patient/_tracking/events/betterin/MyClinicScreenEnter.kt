/*
 * Records entering a clinic screen and flattens it into a Bundle holding the event type, the
 * screen's value and the merged meta bundle.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle

import androidx.core.os.bundleOf

import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class MyClinicScreenEnter(
    override val eventType: TrackingType = EventType.SCREEN_ENTER,
    override val eventMeta: EventMeta,
    val screen: BetterInScreen,
) : Event {
    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "screen_name" to screen.value
        ).also {
            // putAll overwrites, so a meta key equal to a key above replaces that value.
            it.putAll(eventMeta.toBundle())
        }
    }
}
