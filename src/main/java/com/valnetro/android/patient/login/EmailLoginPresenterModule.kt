/*
 * Dagger module that supplies the login view given at construction, and a new CompositeDisposable
 * named "disposables" for the presenter's constructor.
 */
package com.valnetro.android.patient.login

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class EmailLoginPresenterModule(private val view: EmailLoginContract.View) {

    @Provides
    fun provideView(): EmailLoginContract.View {
        return view
    }

    @Provides
    @Named("disposables")
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

}
