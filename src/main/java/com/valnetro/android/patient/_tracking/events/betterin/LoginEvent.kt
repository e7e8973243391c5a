/*
 * Login event whose bundle records the event type, whether BetterIn is enabled and the app name,
 * plus the metadata fields.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class LoginEvent(
    override val eventType: TrackingType = EventType.LOGIN,
    override val eventMeta: EventMeta,
    val betterInEnabled: Boolean,
    val appName: String = "fp"
) : Event {
    override fun toBundle(): Bundle {
        // betterInEnabled is stored as a Boolean entry; the cast throws ClassCastException unless
        // eventType is an EventType.
        val data = bundleOf(
            PARAM_TYPE to (eventType as EventType).type,
            PARAM_BETTER_IN_ENABLED to betterInEnabled,
            PARAM_APP_NAME to appName
        )
        data.putAll(eventMeta.toBundle())
        return data
    }
}
