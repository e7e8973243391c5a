/*
 * Contract for sinks that record named events with Bundle parameters and user properties.
 */
package com.valnetro.android.patient._tracking.trackers

import android.os.Bundle

interface Tracker {

  fun trackEvent(eventName: String, params: Bundle)

  fun userProperty(userProperty: String, propertyValue: String)
}
