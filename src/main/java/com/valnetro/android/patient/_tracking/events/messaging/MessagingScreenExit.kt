/*
 * Records that the user left the chat screen, serialised like the enter event but with the
 * screen-exit type.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class MessagingScreenExit (
    override val eventType: TrackingType = EventType.SCREEN_EXIT,
    override val eventMeta: EventMeta,
    val screenName: ChatScreen = ChatScreen.CHAT_SCREEN
) : Event {
    init {
        // Construction fails with IllegalArgumentException for any screen other than the chat
        // screen.
        require(screenName == ChatScreen.CHAT_SCREEN) {"screenName should be only " + ChatScreen.CHAT_SCREEN}
    }

    override fun toBundle(): Bundle {
        // eventType must be an EventType, otherwise the cast below throws ClassCastException.
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "screen_name" to screenName.value
        ).apply {
            putAll(eventMeta.toBundle())
        }
    }
}
