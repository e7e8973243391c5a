/*
 * Dagger component that injects the email login fragment, building on the application component's
 * bindings and the presenter module at fragment scope.
 */
package com.valnetro.android.patient.login

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [EmailLoginPresenterModule::class])
interface EmailLoginComponent {
    fun inject(fragment: EmailLoginFragment)
}
