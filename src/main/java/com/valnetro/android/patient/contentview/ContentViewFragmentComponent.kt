/*
 * Fragment-scoped Dagger subcomponent whose module is the fragment itself; it supplies the
 * fragment's view model.
 */
package com.valnetro.android.patient.contentview

import com.valnetro.android.patient.core.di.FragmentScoped

import dagger.Subcomponent

@Subcomponent(modules = [ContentViewFragment::class])
@FragmentScoped
interface ContentViewFragmentComponent {
    fun provideViewModel(): ContentViewViewModel
}
