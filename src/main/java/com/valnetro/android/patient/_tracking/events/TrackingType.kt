/*
 * Abstraction for an event's type name, read through value.
 */
package com.valnetro.android.patient._tracking.events

interface TrackingType {
    val value: String
}
