/*
 * Dagger subcomponent that supplies the week view model, using the fragment as its module.
 */
package com.valnetro.android.patient.therapyweek

import dagger.Subcomponent

@Subcomponent(modules = [TherapyWeekFragment::class])
interface TherapyWeekComponent {
  fun provideViewModel(): TherapyWeekViewModel
}
