/*
 * Fragment-scoped Dagger subcomponent that takes its bindings from OverviewFragment and exposes
 * OverviewFragmentViewModel.
 */
package com.valnetro.android.patient.overview

import com.valnetro.android.patient.core.di.FragmentScoped

import dagger.Subcomponent

@FragmentScoped
@Subcomponent(modules = [OverviewFragment::class])
interface OverviewFragmentComponent {

    fun provideViewModel(): OverviewFragmentViewModel
}
