/*
 * Supplies a new, empty CompositeDisposable on every injection, since this provider has no scope.
 */
package com.valnetro.android.patient.core.di.module

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class RxModule {

    @Provides
    fun provideRxBusDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }
}
