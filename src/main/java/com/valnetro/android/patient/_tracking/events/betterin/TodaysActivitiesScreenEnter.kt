/*
 * Records entering the today's activities screen along with the betterInEnabled flag; the
 * constructor rejects any other screen, and toBundle writes type, screen value and flag before
 * merging the meta entries.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle

import androidx.core.os.bundleOf

import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

/**
 * Entering the today's activities screen [EventType.SCREEN_ENTER]
 */
data class TodaysActivitiesScreenEnter(
    override val eventType: TrackingType = EventType.SCREEN_ENTER,
    override val eventMeta: EventMeta,
    val screen: BetterInScreen = BetterInScreen.TODAYS_ACTIVITY,
    val betterInEnabled: Boolean,
) : Event {
    /**
     * Passing any screen other than the default fails with IllegalArgumentException at
     * construction, which also covers copy() calls.
     */
    init {
        require(screen == BetterInScreen.TODAYS_ACTIVITY) {
            "screen should be only ${BetterInScreen.TODAYS_ACTIVITY}"
        }
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "screen_name" to screen.value,
            "is_better_in_enabled" to betterInEnabled
        ).also {
            it.putAll(eventMeta.toBundle())
        }
    }
}
