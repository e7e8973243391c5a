/*
 * Bundle keys for event-specific fields; none equals an EventMeta key, so merging metadata into an
 * event bundle overwrites none of them.
 */
package com.valnetro.android.patient._tracking.events.betterin

const val PARAM_TYPE = "event_type"
const val PARAM_BETTER_IN_ENABLED = "is_better_in_enabled"
const val PARAM_APP_NAME = "app_name"
const val PARAM_SCREEN_NAME = "screen_name"
const val PARAM_DURATION = "duration"
const val PARAM_TIME_SPENT = "time_spent"
const val PARAM_VIDEO_ID = "better_in_video_config_id"
const val PARAM_BUTTON_ID = "button_id"
const val PARAM_LABEL_ID = "label_id"
