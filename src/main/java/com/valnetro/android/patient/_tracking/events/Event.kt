/*
 * Contract for a tracked event: a type, shared metadata and a Bundle form.
 */
package com.valnetro.android.patient._tracking.events

import android.os.Bundle

interface Event {
    val eventType: TrackingType
    val eventMeta: EventMeta
    fun toBundle(): Bundle
}
