/*
 * Label-click event whose bundle holds the event type string, the label id and the merged metadata
 * fields.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class LabelClickEvent(
    override val eventType: TrackingType = EventType.LABEL_CLICK,
    override val eventMeta: EventMeta,
    val label: BetterInLabel
) : Event {
    override fun toBundle(): Bundle {
        // The cast throws ClassCastException unless eventType is an EventType.
        val data = bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_LABEL_ID to label.value
        )
        // The metadata keys differ from event_type and label_id, so nothing is overwritten.
        data.putAll(eventMeta.toBundle())
        return data
    }
}
