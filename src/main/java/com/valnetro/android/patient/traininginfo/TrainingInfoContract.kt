/*
 * Declares the callbacks that the fragment's observer and TrainingInfoHelper invoke on the screen.
 */
package com.valnetro.android.patient.traininginfo

import com.valnetro.android.patient.data.ExerciseConfig

interface TrainingInfoContract {

    interface View {
        fun setExerciseConfigs(exerciseConfigs: List<ExerciseConfig>)

        fun showNoExercisesMessage()

        fun startExerciseExecution()

        fun finish()
    }
}
