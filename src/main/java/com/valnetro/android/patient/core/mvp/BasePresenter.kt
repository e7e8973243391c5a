/*
 * Base for presenters that holds injected collaborators and listens to the event bus between start
 * and stop. The start call subscribes on the background executor and hands each event to
 * acceptRxBusEvent on the post-execution scheduler. The stop call removes that subscription along
 * with every disposable bound through bindToPresenter. Injection must set all fields before start
 * is called.
 */
package com.valnetro.android.patient.core.mvp

import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.TokenDataSource
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.text.MessageProvider
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.text.StringValidator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

abstract class BasePresenter {

    @set:Inject
    lateinit var navigator: Navigator
    @set:Inject
    lateinit var applicationLocalDataSource: ApplicationDataSource
    @set:Inject
    lateinit var tokenLocalDataSource: TokenDataSource
    @set:Inject
    lateinit var patientRemoteDataSource: PatientDataSource
    @set:Inject
    lateinit var stringFormatter: StringFormatter
    @set:Inject
    lateinit var stringValidator: StringValidator
    @set:Inject
    lateinit var threadExecutor: ThreadExecutor
    @set:Inject
    lateinit var postExecutionThread: PostExecutionThread
    @set:Inject
    lateinit var messageProvider: MessageProvider

    @set:Inject
    lateinit var rxBus: RxBus
    @set:Inject
    lateinit var rxBusDisposables: CompositeDisposable

    @set:Inject
    lateinit var dateHelper: DateHelper

    /**
     * Collects the subscriptions added by bindToPresenter, and is internal so that extension can
     * reach it.
     */
    internal val presenterDisposables = CompositeDisposable()

    /**
     * Calling start twice without stop adds a second subscription, so each event reaches
     * acceptRxBusEvent twice.
     */
    open fun start() {
        subscribeBus()
    }

    open fun stop() {
        // Both containers are cleared rather than disposed, so they stay usable and the presenter
        // can be started again after stop.
        unsubscribeBus()
        cleanupSubscriptions()
    }

    private fun subscribeBus() {
        rxBus.toObservable()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe { this.acceptRxBusEvent(it) }
            .let { rxBusDisposables.add(it) }
    }

    private fun unsubscribeBus() = rxBusDisposables.clear()

    private fun cleanupSubscriptions() = presenterDisposables.clear()

    /**
     * Runs on the post-execution scheduler and does nothing unless overridden.
     */
    open fun acceptRxBusEvent(event: Events.Event) {}
}
