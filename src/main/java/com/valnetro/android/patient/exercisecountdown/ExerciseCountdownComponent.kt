/*
 * Defines the fragment-scoped Dagger subcomponent, using the fragment itself as its module, that
 * supplies the countdown ViewModel and injects the fragment.
 */
package com.valnetro.android.patient.exercisecountdown

import com.valnetro.android.patient.core.di.FragmentScoped

import dagger.Subcomponent

@FragmentScoped
@Subcomponent(modules = [ExerciseCountdownFragment::class])
interface ExerciseCountdownComponent {
    fun provideViewModel(): ExerciseCountdownViewModel

    fun inject(fragment: ExerciseCountdownFragment)
}
