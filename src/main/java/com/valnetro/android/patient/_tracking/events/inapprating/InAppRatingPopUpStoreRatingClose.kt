/*
 * Models the close event of the store rating popup and flattens it into a Bundle holding the event
 * type, the popup name and the metadata.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingPopUpStoreRatingClose(
    override val eventType: TrackingType = EventType.POPUP_CLOSE,
    override val eventMeta: EventMeta,
    val popupName: InAppRatingScreen = InAppRatingScreen.STORE_RATING_POPUP_CLOSE,
) : Event {
    init {
        // Any other popupName throws IllegalArgumentException at construction.
        require(popupName == InAppRatingScreen.STORE_RATING_POPUP_CLOSE) { "popupName should be only ${InAppRatingScreen.STORE_RATING_POPUP_CLOSE}" }
    }

    override fun toBundle(): Bundle {
        // eventType must be an EventType here, or the cast throws ClassCastException.
        val bundle =
            bundleOf(
                "event_type" to (eventType as EventType).type,
                "popup_name" to popupName.value,
            )
        // Metadata goes in last, so any of its keys named event_type or popup_name replace the
        // values above.
        bundle.putAll(eventMeta.toBundle())
        return bundle
    }
}
