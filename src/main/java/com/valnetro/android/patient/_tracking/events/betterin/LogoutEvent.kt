/*
 * Describes a logout for analytics and turns it into a Bundle holding the event type, the
 * betterInEnabled flag and the app name, with the meta bundle merged in afterwards.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle

import androidx.core.os.bundleOf

import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

/**
 * Logout event [EventType.LOGOUT]
 */
data class LogoutEvent(
    override val eventType: TrackingType = EventType.LOGOUT,
    override val eventMeta: EventMeta,
    val betterInEnabled: Boolean,
    val appName: String = "fp"
) : Event {
    /**
     * The cast throws ClassCastException unless eventType is an EventType.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "is_better_in_enabled" to betterInEnabled,
            "app_name" to appName,
        ).also {
            // Meta keys win on a name clash.
            it.putAll(eventMeta.toBundle())
        }
    }
}
