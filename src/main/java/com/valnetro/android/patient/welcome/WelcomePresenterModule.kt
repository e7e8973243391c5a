/*
 * Provides the welcome view passed in at construction, and builds WelcomeViewModelFactory from
 * ApplicationDataSource.
 */
package com.valnetro.android.patient.welcome

import com.valnetro.android.patient.data.source.ApplicationDataSource
import dagger.Module
import dagger.Provides

@Module
class WelcomePresenterModule(private val view: WelcomeContract.View) {

    @Provides
    fun provideView(): WelcomeContract.View {
        return view
    }

    @Provides
    fun provideWelcomeViewModelFactory(applicationLocalDataSource: ApplicationDataSource): WelcomeViewModelFactory {
        return WelcomeViewModelFactory(applicationLocalDataSource)
    }
}
