/*
 * Event type names; each constant overrides TrackingType.value to return its own type string, so
 * the two always match.
 */
package com.valnetro.android.patient._tracking.events.betterin

import com.valnetro.android.patient._tracking.events.TrackingType

/**
 * type is what the event bundles write under event_type; value serves callers that only see a
 * TrackingType, such as CasparTracking.
 */
enum class EventType(val type: String) : TrackingType {
    /**
     * For example, LOGIN.value and LOGIN.type are both login.
     */
    LOGIN("login") {
        override val value: String
            get() = type
    },
    LOGOUT("logout") {
        override val value: String
            get() = type
    },
    SCREEN_ENTER("screen_enter") {
        override val value: String
            get() = type
    },
    SCREEN_EXIT("screen_exit") {
        override val value: String
            get() = type
    },
    VIDEO_PLAYBACK_STARTED("video_playback_started") {
        override val value: String
            get() = type
    },
    VIDEO_PLAYBACK_CANCELED("video_playback_canceled") {
        override val value: String
            get() = type
    },
    VIDEO_PLAYBACK_COMPLETED("video_playback_completed") {
        override val value: String
            get() = type
    },
    BUTTON_CLICK("button_click") {
        override val value: String
            get() = type
    },
    LABEL_CLICK("label_click") {
        override val value: String
            get() = type
    }
}
