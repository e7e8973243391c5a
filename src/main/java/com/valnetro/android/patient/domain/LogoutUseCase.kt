/*
 * Sends a logout request and exposes its progress as Resource values on a BehaviorSubject. execute
 * emits LOADING and subscribes on the executor's scheduler. Completion emits SUCCESS with null
 * data, and an error emits ERROR followed by NONE. Responses emitted before completion are
 * ignored.
 */
package com.valnetro.android.patient.domain

import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.LogoutResponse
import com.valnetro.android.patient.data.source.PatientDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class LogoutUseCase(
    private val threadExecutor: ThreadExecutor,
    private val patientRemoteDataSource: PatientDataSource,
    private val subject: BehaviorSubject<Resource<LogoutResponse>> = BehaviorSubject.createDefault(Resource.none()),
    private val disposables: CompositeDisposable = CompositeDisposable()
) : UseCase<Resource<LogoutResponse>, Unit> {

    override fun getStateObservable(): Observable<Resource<LogoutResponse>> {
        return subject
    }

    override fun execute(params: Unit) {
        val value = subject.value
        // Calls made while a logout is still in flight are skipped, which prevents duplicate
        // requests.
        if (value != null && value.status != Status.LOADING) {
            subject.onNext(Resource.loading())
            disposables.add(patientRemoteDataSource.logout()
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(Schedulers.from(threadExecutor))
                    .subscribe(this::onNext, this::onError, this::onComplete))
        }
    }

    // Success is reported on completion, not per emitted response
    internal fun onNext(logoutResponse: LogoutResponse) {
    }

    internal fun onError(e: Throwable) {
        subject.onNext(Resource.error(e))
        // Returning to NONE leaves the subject idle, and later subscribers get NONE replayed.
        subject.onNext(Resource.none())
        clearDisposable()
    }

    internal fun onComplete() {
        // Success carries no data, so observers cannot read a LogoutResponse from it.
        subject.onNext(Resource.success(value = null))
        clearDisposable()
    }


    internal fun clearDisposable() {
        disposables.clear()
    }
}
