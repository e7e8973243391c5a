/*
 * Builds a button-click tracking event whose button id is pinned to
 * STORE_RATING_POPUP_LATER_BUTTON and serializes it to an Android Bundle. The constructor check
 * runs first, so toBundle can flatten any existing instance without validating it again.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingLaterButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: InAppRatingButton = InAppRatingButton.STORE_RATING_POPUP_LATER_BUTTON
) : Event {

    init {
        if (buttonId != InAppRatingButton.STORE_RATING_POPUP_LATER_BUTTON) {
            throw IllegalArgumentException("buttonId should be only ${InAppRatingButton.STORE_RATING_POPUP_LATER_BUTTON}")
        }
    }

    override fun toBundle(): Bundle = bundleOf(
        "event_type" to (eventType as EventType).type,
        "button_id" to buttonId.value
    ).apply {
        // Meta keys are added last, so a meta key named "event_type" or "button_id" replaces the
        // value written above.
        putAll(eventMeta.toBundle())
    }
}
