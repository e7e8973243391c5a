/*
 * Dagger component, scoped to the fragment, that injects TrainingWeekFragment using bindings from
 * ApplicationComponent and TrainingWeekPresenterModule.
 */
package com.valnetro.android.patient.trainingweek

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [TrainingWeekPresenterModule::class])
interface TrainingWeekComponent {
  fun inject(fragment: TrainingWeekFragment)
}
