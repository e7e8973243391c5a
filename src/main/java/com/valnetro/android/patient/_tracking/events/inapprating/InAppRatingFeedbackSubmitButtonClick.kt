/*
 * Records a click on the feedback popup's submit button as a tracking event. The button id is
 * fixed to a single value. toBundle merges the event type, the button id and the meta's entries
 * into one Bundle.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class InAppRatingFeedbackSubmitButtonClick(
    override val eventType: TrackingType = EventType.BUTTON_CLICK,
    override val eventMeta: EventMeta,
    val buttonId: InAppRatingButton = InAppRatingButton.FEEDBACK_POPUP_SUBMIT_BUTTON
) : Event {
    init {
        // Passing any other button throws IllegalArgumentException, so this event only reports
        // FEEDBACK_POPUP_SUBMIT_BUTTON.
        require(buttonId == InAppRatingButton.FEEDBACK_POPUP_SUBMIT_BUTTON) { "buttonId should be only ${InAppRatingButton.FEEDBACK_POPUP_SUBMIT_BUTTON}" }
    }

    override fun toBundle(): Bundle {
        // The cast throws ClassCastException if eventType is not an EventType. With the defaults,
        // the bundle holds event_type=button_click and button_id=feedback_popup_submit_button.
        val bundle = bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_BUTTON_ID to buttonId.value,
        )
        // Meta entries are added last, so a meta key named event_type or button_id would replace
        // the value written above.
        bundle.putAll(eventMeta.toBundle())
        return bundle
    }
}
