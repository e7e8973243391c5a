/*
 * Fetches terms from the data source and publishes each stage as a Resource on a BehaviorSubject,
 * which callers observe through getStateObservable. execute emits LOADING and subscribes on a
 * scheduler built from the thread executor. The result comes back through onNext as SUCCESS, or
 * through onError as ERROR followed by NONE. Both paths then clear the subscription.
 */
package com.valnetro.android.patient.domain

import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.Terms
import com.valnetro.android.patient.data.source.PatientDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class GetTermsUseCase(
    private val threadExecutor: ThreadExecutor,
    private val patientRemoteDataSource: PatientDataSource,
    private val subject: BehaviorSubject<Resource<Terms>> = BehaviorSubject.createDefault(Resource.none()),
    private val disposables: CompositeDisposable = CompositeDisposable()
) : UseCase<Resource<Terms>, Unit> {
    override fun getStateObservable(): Observable<Resource<Terms>> {
        return subject
    }

    override fun execute(params: Unit) {
        val value = subject.value
        // A call made while a request is still loading is ignored, so only one fetch runs at a
        // time. The subject starts at NONE, so the first call goes ahead.
        if (value != null && value.status != Status.LOADING) {
            subject.onNext(Resource.loading())
            disposables.add(
                patientRemoteDataSource.getTerms()
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(Schedulers.from(threadExecutor))
                    .subscribe(this::onNext, this::onError)
            )
        }
    }

    internal fun onNext(terms: Terms) {
        subject.onNext(Resource.success(terms))
        clearDisposable()
    }

    internal fun onError(e: Throwable) {
        subject.onNext(Resource.error(e))
        // Resetting to NONE makes the error a one-shot event: later subscribers get NONE replayed,
        // not the error.
        subject.onNext(Resource.none())
        clearDisposable()
    }

    internal fun clearDisposable() {
        disposables.clear()
    }
}
