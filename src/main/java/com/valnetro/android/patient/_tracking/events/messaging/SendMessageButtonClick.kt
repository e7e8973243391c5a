/*
 * Packs a send-message button click into an analytics Bundle; the init checks reject any other
 * button and a count below one, e.g. an empty message with charCount 0.
 */
package com.valnetro.android.patient._tracking.events.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class SendMessageButtonClick(
  override val eventType: TrackingType = EventType.BUTTON_CLICK,
  override val eventMeta: EventMeta,
  val charCount: Int,
  val buttonId: ChatButton = ChatButton.SEND_MESSAGE_BUTTON
) : Event {

  init {
    require(buttonId == ChatButton.SEND_MESSAGE_BUTTON) {
      "buttonId should be only ${ChatButton.SEND_MESSAGE_BUTTON}"
    }
    require(charCount > 0) {
      "charCount cannot be zero or less"
    }
  }

  override fun toBundle(): Bundle {
    // The cast throws ClassCastException for any TrackingType that is not an EventType.
    val bundle = bundleOf(
      "event_type" to (eventType as EventType).type,
      "button_id" to buttonId.value,
      "amount_chars" to charCount
    )

    // Merged last, so a meta key equal to one above replaces its value.
    bundle.putAll(eventMeta.toBundle())

    return bundle
  }
}
