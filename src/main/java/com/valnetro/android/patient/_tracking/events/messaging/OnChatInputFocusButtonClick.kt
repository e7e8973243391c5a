/*
 * Records a tap on the message input field; the init check fixes the button id, and toBundle
 * writes it with the event type and metadata into one Bundle.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class OnChatInputFocusButtonClick (
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: ChatButton = ChatButton.MESSAGE_INPUT_FIELD
) : Event {
    init {
        // Any other button id throws IllegalArgumentException, so only eventType and eventMeta
        // vary between instances.
        require(buttonId == ChatButton.MESSAGE_INPUT_FIELD) { "buttonId should be only " + ChatButton.MESSAGE_INPUT_FIELD }
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "button_id" to buttonId.value
        ).apply {
            putAll(eventMeta.toBundle())
        }
    }
}
