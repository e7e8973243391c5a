/*
 * Records entry into the rating feedback screen as a tracking event. The screen is fixed to a
 * single value. toBundle merges the event type, the screen name and the meta's entries into one
 * Bundle.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingFeedbackEnter(
    override val eventType: TrackingType = EventType.SCREEN_ENTER,
    override val eventMeta: EventMeta,
    val screenName: InAppRatingScreen = InAppRatingScreen.RATING_FEEDBACK_SCREEN
) : Event {
    init {
        // Passing any other screen throws IllegalArgumentException, so this event only reports
        // RATING_FEEDBACK_SCREEN.
        require(screenName == InAppRatingScreen.RATING_FEEDBACK_SCREEN) { "screenName should be only ${InAppRatingScreen.RATING_FEEDBACK_SCREEN}" }
    }

    override fun toBundle(): Bundle {
        // The cast throws ClassCastException if eventType is not an EventType. With the default,
        // the bundle holds event_type=screen_enter.
        val bundle = bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_SCREEN_NAME to screenName.value,
        )
        // Meta entries are added last, so a meta key equal to event_type or screen_name overwrites
        // the value above.
        bundle.putAll(eventMeta.toBundle())
        return bundle
    }
}
