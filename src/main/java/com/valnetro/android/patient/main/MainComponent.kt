/*
 * Dagger component that injects MainActivity, combining ApplicationComponent's dependencies with
 * MainPresenterModule, which is constructed with the activity.
 */
package com.valnetro.android.patient.main

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [
    ApplicationComponent::class
], modules = [
    MainPresenterModule::class
])
interface MainComponent {
    fun inject(mainActivity: MainActivity)
}
