/*
 * Fragment-scoped Dagger subcomponent that supplies the user details view model to the fragment's
 * factory.
 */
package com.valnetro.android.patient.userdetails

import com.valnetro.android.patient.core.di.FragmentScoped

import dagger.Subcomponent

@FragmentScoped
@Subcomponent(modules = [UserDetailsFragment::class])
interface UserDetailsFragmentComponent {
    fun provideViewModel(): UserDetailsViewModel
}
