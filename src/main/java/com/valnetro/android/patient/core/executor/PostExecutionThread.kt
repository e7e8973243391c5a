/*
 * Exposes the scheduler that results are delivered on.
 */
package com.valnetro.android.patient.core.executor

import io.reactivex.Scheduler

interface PostExecutionThread {

    val scheduler: Scheduler
}
