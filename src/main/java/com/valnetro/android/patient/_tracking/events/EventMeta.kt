/*
 * Metadata common to every event bundle; the device type must be set after construction, or
 * toBundle falls back to a default and reports that to Crashlytics.
 */
package com.valnetro.android.patient._tracking.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics

data class EventMeta(
    val uuid: String,
    val timestamp: String,
    val os: String = "Android"
) {
    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString.
     */
    lateinit var deviceType: String

    fun toBundle(): Bundle {
        if (!::deviceType.isInitialized) {
            // The default is stored in the field, so later calls keep Mobile and do not report
            // again.
            deviceType = "Mobile"
            FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException(
                    "Tracking Device Type: deviceType is not initialized so it uses default value: $deviceType"
                )
            )
        }
        return bundleOf(
            PARAM_UUID to uuid,
            PARAM_TIMESTAMP to timestamp,
            PARAM_OS to os,
            PARAM_DEVICE_TYPE to deviceType
        )
    }
}
