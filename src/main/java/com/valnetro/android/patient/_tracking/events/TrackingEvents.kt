/*
 * Bundle keys for the metadata fields written by EventMeta.toBundle.
 */
package com.valnetro.android.patient._tracking.events

const val PARAM_UUID = "uuid"
const val PARAM_TIMESTAMP = "timestamp"
const val PARAM_OS = "os"
const val PARAM_DEVICE_TYPE = "device_type"
