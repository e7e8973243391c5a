/*
 * Describes leaving the today's-activities screen, with time spent and whether the feature is
 * enabled, and flattens it into a Bundle: its own keys first, then the shared metadata merged in.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class TodaysActivitiesScreenExit(
    override val eventType: TrackingType = EventType.SCREEN_EXIT,
    override val eventMeta: EventMeta,
    val timeSpent: Long,
    val screen: BetterInScreen = BetterInScreen.TODAYS_ACTIVITY,
    val betterInEnabled: Boolean
) : Event {
    init {
        // Any other screen throws IllegalArgumentException at construction, copy() included, so
        // the default is the only valid value.
        require(screen == BetterInScreen.TODAYS_ACTIVITY) { "screen should be only ${BetterInScreen.TODAYS_ACTIVITY}" }
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "time_spent" to timeSpent,
            "screen_name" to screen.value,
            "is_better_in_enabled" to betterInEnabled
        ).apply {
            putAll(eventMeta.toBundle())
        }
    }
}
