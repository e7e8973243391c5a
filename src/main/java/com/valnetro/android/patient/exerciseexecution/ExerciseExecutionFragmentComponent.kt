/*
 * Declares a fragment-scoped Dagger subcomponent whose only listed module is the
 * ExerciseExecutionFragment class, and whose provision methods hand out the execution view model
 * and four plugins from one graph. Its companion object gathers string constants that are shared
 * by name.
 */
package com.valnetro.android.patient.exerciseexecution

import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.exerciseexecution.plugins.CameraPlugin
import com.valnetro.android.patient.exerciseexecution.plugins.MediaControllerPlugin
import com.valnetro.android.patient.exerciseexecution.plugins.ProgressPlugin
import com.valnetro.android.patient.exerciseexecution.plugins.SkipStartBarPlugin

import dagger.Subcomponent

/**
 * Within one instance of this component, Dagger builds any binding with this scope once and then
 * returns that same object on every call.
 */
@FragmentScoped
@Subcomponent(
    modules = [ExerciseExecutionFragment::class]
)
interface ExerciseExecutionFragmentComponent {

    fun provideViewModel(): ExerciseExecutionViewModel
    fun provideMediaPlugin(): MediaControllerPlugin
    fun provideProgressPlugin(): ProgressPlugin
    fun provideBottomBarPlugin(): SkipStartBarPlugin
    fun provideCameraPlugin(): CameraPlugin

    /**
     * Plain compile-time strings with no behaviour, so renaming one changes every place that uses
     * it by that name.
     */
    companion object {
        const val EXERCISE_SPEED = "EXERCISE_SPEED"
        const val EXERCISE_MIRROR_ENABLED = "EXERCISE_MIRROR_ENABLED"
        const val IS_SINGLE_EXERCISE = "IS_SINGLE_EXERCISE"
        const val RECORDING_ENABLED = "RECORDING_ENABLED"

        const val FRAGMENT_VIEW = "FRAGMENT_VIEW"
        const val MIRROR_LAYOUT = "MIRROR_LAYOUT"
        const val IS_RECORDING_BADGE = "IS_RECORDING_BADGE"
        const val VIDEO_FILE = "VIDEO_FILE"
    }
}
