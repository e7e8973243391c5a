/*
 * Keeps the current ExerciseConfig in LiveData so observers receive each config passed to
 * setExerciseConfig.
 */
package com.valnetro.android.patient.exerciseexec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.data.ExerciseConfig

class ExerciseInfoViewModel : ViewModel() {

    val exerciseConfig: MutableLiveData<ExerciseConfig> = MutableLiveData()

    fun setExerciseConfig(config: ExerciseConfig) {
        // setValue delivers synchronously and must run on the main thread.
        exerciseConfig.value = config
    }
}
