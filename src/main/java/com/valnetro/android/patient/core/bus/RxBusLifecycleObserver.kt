package com.valnetro.android.patient.core.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Rxbus event subscription is created for the lifecycle registered owner. The subscription is
 * set up on ON_CREATE and cleared on ON_DESTROY.
 *
 * @param rxBus rxbus instance.
 * @param threadExecutor specifies the background process thread.
 * @param postExecutionThread specifies the UI thread.
 * @param disposables (Optional) store the disposables.
 */
abstract class RxBusLifecycleObserver(private val rxBus: RxBus,
                                      private var threadExecutor: ThreadExecutor,
                                      private var postExecutionThread: PostExecutionThread,
                                      private val disposables: CompositeDisposable = CompositeDisposable()) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        subscribeBus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        unsubscribeBus();
    }

    /**
     * Subscription to be performed on background thread.
     * Result delivery to be performed on UI thread.
     */
    private fun subscribeBus() {
        // Subscribing at ON_CREATE means events sent before the owner is created are never seen.
        val rxBusEvent = rxBus.toObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe { event -> acceptRxBusEvent(event) }

        // Keeping the subscription here lets ON_DESTROY drop it, so the owner is not held by the
        // bus after destruction.
        disposables.add(rxBusEvent)
    }

    /**
     * Clear all subscriptions.
     */
    private fun unsubscribeBus() {
        // Clear, unlike dispose, keeps the container usable, so a later ON_CREATE can add a new
        // subscription.
        disposables.clear() // do not send events to an observer after calling this method
    }

    /**
     * Consume events posted by rxbus.
     *
     * @param event Event posted by the rxbus
     */
    abstract fun acceptRxBusEvent(event: Events.Event);
}
