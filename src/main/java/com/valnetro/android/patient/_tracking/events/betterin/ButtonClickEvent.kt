/*
 * Button-click event whose bundle holds the event type string, the button id and the merged
 * metadata fields.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class ButtonClickEvent(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val button: BetterInButton
) : Event {
    override fun toBundle(): Bundle {
        // eventType must be an EventType; any other TrackingType makes this cast throw
        // ClassCastException.
        val data = bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_BUTTON_ID to button.value
        )
        // Metadata is added last; for example BUTTON_CLICK gives event_type=button_click beside
        // uuid, timestamp, os and device_type.
        data.putAll(eventMeta.toBundle())
        return data
    }
}
