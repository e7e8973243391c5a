/*
 * Passes the bus and executors to RxBusLifecycleObserver and handles only the FinishActivity
 * event, by finishing the activity it was built with.
 */
package com.valnetro.android.patient.view

import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.RxBusLifecycleObserver
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor

open class BaseLifecycleObserver(private val activity: AppCompatActivity, rxBus: RxBus, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : RxBusLifecycleObserver(rxBus, threadExecutor, postExecutionThread) {

    /**
     * Other event types match no branch and are ignored; subclasses that override this must call
     * super to keep the finish behaviour.
     */
    override fun acceptRxBusEvent(event: Events.Event) {
        when (event) {
            is Events.FinishActivity -> activity.finish()
        }
    }
}
