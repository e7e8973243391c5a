/*
 * Holds the Bundle keys under which messaging tracking events store their fields.
 */
package com.valnetro.android.patient._tracking.events.messaging

const val PARAM_SCREEN_NAME = "screen_name"
const val PARAM_TYPE = "event_type"
const val PARAM_BUTTON_ID = "button_id"
const val PARAM_AMOUNT_CHARS = "amount_chars"
