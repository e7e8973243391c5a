/*
 * Ties a subscription to the presenter so stop disposes it, and returns the same disposable for
 * chaining.
 */
package com.valnetro.android.patient.core.mvp

import io.reactivex.disposables.Disposable

fun Disposable.bindToPresenter(presenter: BasePresenter): Disposable {
    return with(presenter) {
        presenterDisposables.add(this@bindToPresenter)
        this@bindToPresenter
    }
}
