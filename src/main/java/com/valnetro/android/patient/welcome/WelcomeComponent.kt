/*
 * Dagger component that fills WelcomeActivity's injected fields from WelcomePresenterModule and
 * from the bindings ApplicationComponent exposes.
 */
package com.valnetro.android.patient.welcome

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [WelcomePresenterModule::class])
interface WelcomeComponent {
    fun inject(activity: WelcomeActivity)
}
