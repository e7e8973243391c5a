/*
 * Builds a popup-view tracking event whose popup name is fixed to POPUP_STORE_RATING. It reports
 * that name under "popup_name" instead of "button_id" and otherwise uses the same Bundle layout as
 * the button events.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingPopUpOpenStoreView(
    override val eventType: TrackingType = EventType.POPUP_VIEW,
    override val eventMeta: EventMeta,
    val popupName: InAppRatingScreen = InAppRatingScreen.POPUP_STORE_RATING
) : Event {

    init {
        // Any other screen throws IllegalArgumentException, so two instances can differ only in
        // eventType or eventMeta.
        if (popupName != InAppRatingScreen.POPUP_STORE_RATING) {
            throw IllegalArgumentException("popupName should be only ${InAppRatingScreen.POPUP_STORE_RATING}")
        }
    }

    override fun toBundle(): Bundle = bundleOf(
        "event_type" to (eventType as EventType).type,
        "popup_name" to popupName.value
    ).apply {
        putAll(eventMeta.toBundle())
    }
}
