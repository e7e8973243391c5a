package com.valnetro.android.patient.notifications

import java.util.concurrent.atomic.AtomicInteger

/**
 * Generates ids for [androidx.core.app.NotificationManagerCompat.notify].
 * Each access returns the next value, starting at 1.
 */
object NotificationID {
    /**
     * The counter lives only in memory and restarts at 1 when the process restarts.
     */
    private val atomicInteger = AtomicInteger(0)
    val id: Int
        get() = atomicInteger.incrementAndGet()
}
