/*
 * Models a view of the general rating popup and flattens it into a Bundle holding the event type,
 * the popup name and the metadata.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingPopUpView(
    override val eventType: TrackingType = EventType.POPUP_VIEW,
    override val eventMeta: EventMeta,
    val popupName: InAppRatingScreen = InAppRatingScreen.POPUP_GENERAL_RATING,
) : Event {
    init {
        // Only the default popup name is accepted; anything else throws IllegalArgumentException.
        require(popupName == InAppRatingScreen.POPUP_GENERAL_RATING) { "popupName should be only ${InAppRatingScreen.POPUP_GENERAL_RATING}" }
    }

    override fun toBundle(): Bundle {
        // The cast needs eventType to be an EventType, otherwise ClassCastException.
        val bundle =
            bundleOf(
                "event_type" to (eventType as EventType).type,
                "popup_name" to popupName.value,
            )
        // Metadata keys are merged after the two fixed keys and overwrite them on a name clash.
        bundle.putAll(eventMeta.toBundle())
        return bundle
    }
}
