/*
 * Defines the kinds of tracking events. Each entry's TrackingType value returns its own type
 * string, so both read the same: BUTTON_CLICK gives button_click in either form.
 */
package com.valnetro.android.patient._tracking.events.messaging

import com.valnetro.android.patient._tracking.events.TrackingType

enum class EventType(val type: String) : TrackingType {
    SCREEN_ENTER("screen_enter") {
        override val value: String
            get() = type
    },
    SCREEN_EXIT("screen_exit") {
        override val value: String
            get() = type
    },
    BUTTON_CLICK("button_click") {
        override val value: String
            get() = type
    },
}
