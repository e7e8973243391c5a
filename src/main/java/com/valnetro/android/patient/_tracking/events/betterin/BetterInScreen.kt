/*
 * Screen identifiers, each exposing its tracking string through value.
 */
package com.valnetro.android.patient._tracking.events.betterin

enum class BetterInScreen(val value: String) {
    MY_CLINIC_INTRO("better_in_first_screen"),
    MY_CLINIC_INFO("my_clinic_screen"),
    TODAYS_ACTIVITY("todays_activity_screen")
}
