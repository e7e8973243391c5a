/*
 * Delivers results on the Android main thread through the RxAndroid main-thread scheduler.
 */
package com.valnetro.android.patient.core.executor

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UIThread : PostExecutionThread {

    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
