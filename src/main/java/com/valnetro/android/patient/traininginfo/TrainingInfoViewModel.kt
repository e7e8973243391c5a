/*
 * Keeps the exercise configs in LiveData that survives configuration changes. The fragment both
 * sets this list and observes it to fill its layout.
 */
package com.valnetro.android.patient.traininginfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.data.ExerciseConfig

class TrainingInfoViewModel : ViewModel() {
    val exerciseConfigs: MutableLiveData<List<ExerciseConfig>> = MutableLiveData()

    fun setExerciseConfigs(configs: List<ExerciseConfig>) {
        exerciseConfigs.value = configs
    }
}
