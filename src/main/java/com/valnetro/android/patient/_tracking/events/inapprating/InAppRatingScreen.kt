/*
 * Popup and screen identifiers, where each value is the exact string written as popup_name in
 * tracking bundles.
 */
package com.valnetro.android.patient._tracking.events.inapprating

enum class InAppRatingScreen(val value: String) {
    POPUP_GENERAL_RATING("popup_general_rating"),
    POPUP_STORE_RATING("popup_store_rating"),
    STORE_RATING_POPUP_CLOSE("store_rating_popup_close"),
    RATING_FEEDBACK_SCREEN("rating_feedback_screen")
}
