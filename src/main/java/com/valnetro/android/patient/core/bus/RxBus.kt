package com.valnetro.android.patient.core.bus

import com.valnetro.android.patient.core.bus.event.Events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus backed by a [PublishSubject].
 *
 */
class RxBus {
    /**
     * A PublishSubject has no replay, so an event sent while nobody is subscribed is dropped.
     */
    private val bus = PublishSubject.create<Events.Event>()

    /**
     * Forward an event through an event bus.
     *
     * @param event the event that will be forwarded.
     */
    fun send(event: Events.Event) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Events.Event> {
        return bus
    }

    /**
     * Lets a sender check whether anyone is listening, since sent events are not buffered.
     */
    fun hasObservers(): Boolean {
        return bus.hasObservers()
    }
}
