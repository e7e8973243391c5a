/*
 * Sends one remote terms update per requested type, merged into one stream, and reports progress
 * as Resource states on a BehaviorSubject that getStateObservable returns. When every request
 * completes the state becomes success; the first error publishes error and then none.
 * Subscriptions sit in a CompositeDisposable that is cleared once the merged stream ends.
 */
package com.valnetro.android.patient.domain

import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.Empty
import com.valnetro.android.patient.data.Terms
import com.valnetro.android.patient.data.source.PatientDataSource

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class UpdateTermsUseCase(private val threadExecutor: ThreadExecutor,
                         private val patientRemoteDataSource: PatientDataSource,
                         private val subject: BehaviorSubject<Resource<Empty>> = BehaviorSubject.createDefault(Resource.none()),
                         private val disposables: CompositeDisposable = CompositeDisposable())
    : UseCase<Resource<Empty>, Array<Terms.Type>> {
    override fun getStateObservable(): Observable<Resource<Empty>> {
        return subject
    }

    override fun execute(params: Array<Terms.Type>) {
        val resource = subject.value

        // The subject starts at none, so a value is present; a call made while LOADING is dropped,
        // so the requests aren't sent twice.
        if (resource != null && resource.status != Status.LOADING) {
            subject.onNext(Resource.loading(null))

            val observables = mutableListOf<Observable<Empty>>()
            for (type in params) {
                observables.add(patientRemoteDataSource.putTerms(type))
            }
            // merge fails on the first failing request; with an empty array it completes at once,
            // so success is published without any request.
            val disposable = Observable.merge(observables)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(Schedulers.from(threadExecutor))
                    .subscribe(this::onNext, this::onError, this::onComplete)
            disposables.add(disposable)
        }
    }

    internal fun onNext(empty: Empty) {
        // Individual results carry no data; success is reported once all requests complete.
    }

    internal fun onComplete() {
        subject.onNext(Resource.success(null))
        clearDisposable()
    }

    internal fun onError(throwable: Throwable) {
        subject.onNext(Resource.error(throwable))
        // Resetting to none lets the next execute pass the LOADING guard, and later subscribers
        // don't replay the old error.
        subject.onNext(Resource.none())
        clearDisposable()
    }

    internal fun clearDisposable() {
        disposables.clear()
    }
}
