/*
 * Fragment-scoped Dagger subcomponent, with LegalFragment as its module, that supplies the
 * LegalViewModel for LegalFragment's factory.
 */
package com.valnetro.android.patient.legal

import com.valnetro.android.patient.core.di.FragmentScoped
import dagger.Subcomponent

@FragmentScoped
@Subcomponent(
    modules = [
        (LegalFragment::class)
    ]
)
interface LegalFragmentComponent {
    fun provideViewModel(): LegalViewModel
}
