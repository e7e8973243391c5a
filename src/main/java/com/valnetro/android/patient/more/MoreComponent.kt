/*
 * Dagger subcomponent under the FragmentScoped scope whose single provision method supplies
 * MoreViewModel.
 */
package com.valnetro.android.patient.more

import com.valnetro.android.patient.core.di.FragmentScoped
import dagger.Subcomponent

@FragmentScoped
@Subcomponent
interface MoreComponent {
    fun provideViewModel(): MoreViewModel
}
