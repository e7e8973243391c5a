/*
 * Lists the in-app rating popup buttons whose clicks can be tracked.
 */
package com.valnetro.android.patient._tracking.events.inapprating

/**
 * value is the string the button-click events write under the button_id key in toBundle.
 */
enum class InAppRatingButton(val value:String) {
    RATING_POPUP_YES_BUTTON("rating_popup_yes_button"),
    RATING_POPUP_NO_BUTTON("rating_popup_no_button"),
    FEEDBACK_POPUP_SUBMIT_BUTTON("feedback_popup_submit_button"),
    FEEDBACK_POPUP_CLOSE_BUTTON("feedback_popup_close_button"),
    STORE_RATING_POPUP_LATER_BUTTON("store_rating_popup_later_button"),
    STORE_RATING_POPUP_NO_BUTTON("store_rating_popup_no_button"),
    STORE_RATING_POPUP_YES_BUTTON("store_rating_popup_yes_button")
}
