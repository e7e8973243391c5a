/*
 * Dagger component, scoped to one fragment, that injects ExercisePreviewFragment using
 * application-wide bindings plus ExercisePreviewPresenterModule.
 */
package com.valnetro.android.patient.exercisepreview

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.di.component.ApplicationComponent
import dagger.Component

@FragmentScoped
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ExercisePreviewPresenterModule::class]
)
interface ExercisePreviewComponent {
  fun inject(fragment: ExercisePreviewFragment)
}
