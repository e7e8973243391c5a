/*
 * A fragment-scoped Dagger component that combines ChangePasswordPresenterModule with
 * ApplicationComponent's bindings and injects ChangePasswordFragment.
 */
package com.valnetro.android.patient.changepassword

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ChangePasswordPresenterModule::class))
interface ChangePasswordComponent {
    fun inject(changePasswordFragment: ChangePasswordFragment)
}
