/*
 * Sets the event's device type from the Android context before building its bundle, so EventMeta's
 * fallback is not used.
 */
package com.valnetro.android.patient._tracking

import android.content.Context
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient.utils.getDeviceType

class CasparTracking(private val context: Context) {

    fun trackEvent(event: Event) {
        event.eventMeta.deviceType = getDeviceType(context)
        event.toBundle()
        event.eventType.value
    }
}
