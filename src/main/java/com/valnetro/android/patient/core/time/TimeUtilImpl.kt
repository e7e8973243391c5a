/*
 * Implements TimeUtil with the system clock and RxJava's interval operator.
 */
package com.valnetro.android.patient.core.time

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimeUtilImpl @Inject constructor() : TimeUtil {
    override fun getCurrentTimeInMillis() = System.currentTimeMillis()

    /**
     * Emits 0, 1, 2… once per interval, and a slow consumer gets only the latest tick.
     */
    override fun provideInterval(intervalInMs: Long): Flowable<Long> =
        Flowable.interval(intervalInMs, TimeUnit.MILLISECONDS).onBackpressureLatest()

}
