/*
 * Supplies the given view to Dagger wherever TrainingWeekContract.View is injected.
 */
package com.valnetro.android.patient.trainingweek

import dagger.Module
import dagger.Provides

@Module
class TrainingWeekPresenterModule(private val view: TrainingWeekContract.View) {
    @Provides fun provideView(): TrainingWeekContract.View = view
}
