/*
 * Records that the user entered the chat screen and turns that into one flat Bundle of event type,
 * screen name and metadata.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class MessagingScreenEnter (
    override val eventType: TrackingType = EventType.SCREEN_ENTER,
    override val eventMeta: EventMeta,
    val screenName: ChatScreen = ChatScreen.CHAT_SCREEN
) : Event {
    init {
        require(screenName == ChatScreen.CHAT_SCREEN) {"screenName should be only " + ChatScreen.CHAT_SCREEN}
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "screen_name" to screenName.value
        ).apply {
            // Metadata is merged last, so any metadata key named event_type or screen_name
            // overwrites the value set above.
            putAll(eventMeta.toBundle())
        }
    }
}
