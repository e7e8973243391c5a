/*
 * Builds a button-click tracking event whose button id can only be RATING_POPUP_NO_BUTTON, and
 * flattens it into a Bundle holding the event type, the button id and the keys from eventMeta.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingNoLikeUsButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: InAppRatingButton = InAppRatingButton.RATING_POPUP_NO_BUTTON
) : Event {

    init {
        // Passing any other button throws IllegalArgumentException at construction, and copy()
        // runs this same check.
        if (buttonId != InAppRatingButton.RATING_POPUP_NO_BUTTON) {
            throw IllegalArgumentException("buttonId should be only ${InAppRatingButton.RATING_POPUP_NO_BUTTON}")
        }
    }

    /**
     * The cast needs eventType to be an EventType; any other TrackingType throws
     * ClassCastException here.
     */
    override fun toBundle(): Bundle = bundleOf(
        "event_type" to (eventType as EventType).type,
        "button_id" to buttonId.value
    ).apply {
        putAll(eventMeta.toBundle())
    }
}
