/*
 * Records a tap on the retry-send-message button, producing a Bundle with the button-click type,
 * that button id and the metadata.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class RetrySendMessageButtonClick (
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: ChatButton = ChatButton.RETRY_SEND_MESSAGE_BUTTON
) : Event {
    init {
        require(buttonId == ChatButton.RETRY_SEND_MESSAGE_BUTTON) { "buttonId should be only " + ChatButton.RETRY_SEND_MESSAGE_BUTTON }
    }

    override fun toBundle(): Bundle {
        // eventType is cast to EventType, so any other TrackingType throws ClassCastException.
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "button_id" to buttonId.value
        ).apply {
            // Merged last, so a metadata key equal to button_id or event_type replaces the value
            // set above.
            putAll(eventMeta.toBundle())
        }
    }
}
