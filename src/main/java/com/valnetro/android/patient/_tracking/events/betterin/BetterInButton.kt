/*
 * Button identifiers written as the button_id value of ButtonClickEvent bundles.
 */
package com.valnetro.android.patient._tracking.events.betterin

enum class BetterInButton(val value: String) {
    BETTER_IN_MORE_INFO_BUTTON("better_in_more_info_button"),
    BETTER_IN_NOT_NOW_BUTTON("better_in_not_now_button"),
    CLINIC_INFO_BUTTON("clinic_info_button")
}
