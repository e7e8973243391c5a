/*
 * Lists the kinds of in-app rating events. Each constant's value, which TrackingType requires,
 * returns the same string as its type.
 */
package com.valnetro.android.patient._tracking.events.inapprating

import com.valnetro.android.patient._tracking.events.TrackingType

enum class EventType(val type: String) : TrackingType {
    /**
     * Every constant overrides value the same way, so value and type always match, e.g.
     * "popup_view".
     */
    POPUP_VIEW("popup_view") {
        override val value: String
            get() = this.type
    },
    POPUP_CLOSE("popup_close") {
        override val value: String
            get() = this.type
    },
    SCREEN_ENTER("screen_enter") {
        override val value: String
            get() = this.type
    },
    SCREEN_EXIT("screen_exit") {
        override val value: String
            get() = this.type
    },
    BUTTON_CLICK("button_click") {
        override val value: String
            get() = this.type
    }
}
