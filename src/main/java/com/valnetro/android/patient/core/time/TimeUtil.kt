/*
 * Interface for the current wall-clock time and a periodic tick stream.
 */
package com.valnetro.android.patient.core.time

import io.reactivex.Flowable

interface TimeUtil {
    fun getCurrentTimeInMillis() : Long
    fun provideInterval(intervalInMs : Long) : Flowable<Long>
}
