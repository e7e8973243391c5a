/*
 * Fragment-scoped Dagger component that injects TermsFragment using TermsPresenterModule plus the
 * bindings exposed by ApplicationComponent.
 */
package com.valnetro.android.patient.terms

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [TermsPresenterModule::class])
interface TermsComponent {
    fun inject(fragment: TermsFragment)
}
