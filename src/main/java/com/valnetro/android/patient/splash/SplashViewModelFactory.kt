/*
 * Supplies the splash screen's view model to a ViewModelProvider. Dependency injection provides
 * the start condition, and every create call builds a fresh SplashViewModel from it, whatever
 * class is asked for.
 */
package com.valnetro.android.patient.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

/**
 * Builds the SplashViewModel around the injected start condition; the cast only holds when that
 * class is requested.
 */
class SplashViewModelFactory @Inject constructor(private val startActivityCondition: StartActivityCondition)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SplashViewModel(startActivityCondition) as T
    }
}
