/*
 * Dagger subcomponent in fragment scope that injects TodaysActivitiesFragment and exposes its view
 * model.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.di.FragmentScoped

import dagger.Subcomponent

@Subcomponent
@FragmentScoped
interface TodayActivitiesComponent {

    fun inject(fragment: TodaysActivitiesFragment)

    fun provideViewModel(): TodaysActivitiesViewModel

}
