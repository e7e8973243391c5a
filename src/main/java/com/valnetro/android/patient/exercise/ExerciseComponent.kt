/*
 * Fragment-scoped Dagger component that injects ExerciseFragment from ExercisePresenterModule and
 * ApplicationComponent's bindings.
 */
package com.valnetro.android.patient.exercise

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [(ExercisePresenterModule::class)])
interface ExerciseComponent {
    fun inject(fragment: ExerciseFragment)
}
