/*
 * Dagger module that provides the view passed in at construction, which ExercisePreviewPresenter's
 * constructor receives.
 */
package com.valnetro.android.patient.exercisepreview

import dagger.Module
import dagger.Provides

@Module
class ExercisePreviewPresenterModule(private val view: ExercisePreviewContract.View) {
    @Provides fun provideView(): ExercisePreviewContract.View {
        return view
    }
}
