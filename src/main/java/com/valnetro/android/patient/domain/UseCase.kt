/*
 * Runs an action with parameters and exposes its state stream.
 */
package com.valnetro.android.patient.domain

import io.reactivex.Observable

interface UseCase<Resource, in T> {
    fun execute(params: T)
    fun getStateObservable(): Observable<Resource>
}
