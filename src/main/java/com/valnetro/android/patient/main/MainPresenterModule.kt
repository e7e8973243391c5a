/*
 * Dagger module that supplies the given view to MainPresenter's injected constructor.
 */
package com.valnetro.android.patient.main

import dagger.Module
import dagger.Provides

@Module
class MainPresenterModule(private val view: MainContract.View) {

    @Provides
    fun provideView(): MainContract.View = view
}
