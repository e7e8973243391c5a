/*
 * Supplies ViewModelProvider with a WelcomeViewModel built on the given ApplicationDataSource.
 */
package com.valnetro.android.patient.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnetro.android.patient.data.source.ApplicationDataSource

/**
 * Builds the WelcomeViewModel around the application data source handed in by
 * WelcomePresenterModule; the cast only holds when that class is requested.
 */
class WelcomeViewModelFactory(private val applicationLocalDataSource: ApplicationDataSource)
    : ViewModelProvider.Factory {

    /**
     * Every call builds a new WelcomeViewModel, whatever modelClass asks for. Because T is erased,
     * the cast is not checked here but where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WelcomeViewModel(applicationLocalDataSource) as T
    }
}
