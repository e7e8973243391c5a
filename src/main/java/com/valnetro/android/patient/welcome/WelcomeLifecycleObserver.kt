/*
 * Turns RxBus events into button text color changes on the welcome view. The bus, executor and
 * post-execution thread go to RxBusLifecycleObserver, and this class only decides what an event
 * does.
 */
package com.valnetro.android.patient.welcome

import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.RxBusLifecycleObserver
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.welcome.event.ChangeLoginButtonTextColor
import com.valnetro.android.patient.welcome.event.ChangeNextButtonTextColor
import javax.inject.Inject

/**
 * The view is the activity supplied by WelcomePresenterModule.
 */
class WelcomeLifecycleObserver @Inject constructor(
        private val view: WelcomeContract.View,
        rxBus: RxBus,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : RxBusLifecycleObserver(rxBus, threadExecutor, postExecutionThread) {

    override fun acceptRxBusEvent(event: Events.Event) {
        // Event types other than the two color changes match no branch and are ignored.
        when(event) {
            is ChangeLoginButtonTextColor -> view.setLoginButtonTextColor(event.color)
            is ChangeNextButtonTextColor -> view.setNextButtonTextColor(event.color)
        }
    }
}
