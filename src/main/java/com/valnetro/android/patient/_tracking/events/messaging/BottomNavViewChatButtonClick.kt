/*
 * Builds the analytics event for a tap on the messaging tab of the bottom navigation and flattens
 * it into a Bundle holding the event type, the button id and the meta fields.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class BottomNavViewChatButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: ChatButton = ChatButton.MESSAGING_TAB,
) : Event {

    init {
        // Any other button throws IllegalArgumentException when the event is built.
        require(buttonId == ChatButton.MESSAGING_TAB) { "buttonId should be only ${ChatButton.MESSAGING_TAB}" }
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_BUTTON_ID to buttonId.value,
        ).apply {
            // Meta entries go in last, so a meta key named event_type or button_id would replace
            // the value set above.
            putAll(eventMeta.toBundle())
        }
    }
}
