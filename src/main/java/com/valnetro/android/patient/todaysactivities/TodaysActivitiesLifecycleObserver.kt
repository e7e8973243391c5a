/*
 * Links the RxBus event stream to the screen's lifecycle. On every resume it posts
 * StartTermsScreen if terms are not yet accepted. When that event arrives back through
 * acceptRxBusEvent, it asks the view to open the terms screen.
 */
package com.valnetro.android.patient.todaysactivities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.RxBusLifecycleObserver
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.terms.event.StartTermsScreen

class TodaysActivitiesLifecycleObserver(private val view: TodaysActivitiesContract.View,
                                        val rxBus: RxBus,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread,
                                        val applicationDataSource: ApplicationDataSource)
    : RxBusLifecycleObserver(rxBus, threadExecutor, postExecutionThread) {

    /**
     * Only StartTermsScreen triggers an action. Every other event, Logout included, leads to no
     * call on the view.
     */
    override fun acceptRxBusEvent(event: Events.Event) {
        when (event) {
            is StartTermsScreen -> view.startTerms()
            is Events.Logout -> {

            }
        }
    }

    /**
     * This goes through the bus rather than straight to the view, so the terms screen opens only
     * once the event is delivered back. The request repeats on each resume until terms are
     * accepted.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        if (!applicationDataSource.isTermsAccepted()){
            rxBus.send(StartTermsScreen())
        }
    }
}
