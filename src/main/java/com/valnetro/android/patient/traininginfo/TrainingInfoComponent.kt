/*
 * Dagger component that injects TrainingInfoFragment, scoped per fragment, with bindings from the
 * application component and TrainingInfoModule.
 */
package com.valnetro.android.patient.traininginfo

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [ApplicationComponent::class], modules = [TrainingInfoModule::class])
interface TrainingInfoComponent {

    fun inject(fragment: TrainingInfoFragment)
}
