/*
 * Standalone Dagger component for the fragment. It takes view-bound bindings from
 * TodaysActivitiesModule, and anything else those bindings need, such as RxBus and the executors,
 * must come from ApplicationComponent.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [(ApplicationComponent::class)],
        modules = [(TodaysActivitiesModule::class)])
interface TodaysActivitiesComponent {

    fun inject(todaysActivitiesFragment: TodaysActivitiesFragment)
}
