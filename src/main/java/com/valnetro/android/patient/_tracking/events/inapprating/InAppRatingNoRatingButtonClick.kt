/*
 * Builds a button-click tracking event limited to STORE_RATING_POPUP_NO_BUTTON. The init block
 * rejects other ids, and toBundle writes the type string, then the button value, then every key of
 * eventMeta's own bundle.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingNoRatingButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: InAppRatingButton = InAppRatingButton.STORE_RATING_POPUP_NO_BUTTON
) : Event {

    init {
        if (buttonId != InAppRatingButton.STORE_RATING_POPUP_NO_BUTTON) {
            throw IllegalArgumentException("buttonId should be only ${InAppRatingButton.STORE_RATING_POPUP_NO_BUTTON}")
        }
    }

    /**
     * The eventType cast needs an EventType, so a different TrackingType fails here rather than at
     * construction.
     */
    override fun toBundle(): Bundle = bundleOf(
        "event_type" to (eventType as EventType).type,
        "button_id" to buttonId.value
    ).apply {
        putAll(eventMeta.toBundle())
    }
}
