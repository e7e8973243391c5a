/*
 * Bundle keys under which the in-app rating events' toBundle methods write their fields.
 */
package com.valnetro.android.patient._tracking.events.inapprating

internal const val PARAM_SCREEN_NAME = "screen_name"
internal const val PARAM_POPUP_NAME = "popup_name"
internal const val PARAM_BUTTON_ID = "button_id"
internal const val PARAM_TYPE = "event_type"
