/*
 * Models a click on the yes button of the rating popup and flattens it into a Bundle with the
 * event type, the button id and the metadata.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingYesLikeButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: InAppRatingButton = InAppRatingButton.RATING_POPUP_YES_BUTTON,
) : Event {
    init {
        // Passing any other buttonId throws IllegalArgumentException.
        require(buttonId == InAppRatingButton.RATING_POPUP_YES_BUTTON) { "buttonId should be only ${InAppRatingButton.RATING_POPUP_YES_BUTTON}" }
    }

    override fun toBundle(): Bundle {
        // A TrackingType that is not an EventType makes this cast throw ClassCastException.
        val bundle =
            bundleOf(
                "event_type" to (eventType as EventType).type,
                "button_id" to buttonId.value,
            )
        // Metadata is merged last, so a clashing event_type or button_id key from it wins.
        bundle.putAll(eventMeta.toBundle())
        return bundle
    }
}
