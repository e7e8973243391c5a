/*
 * Computes, once in init, the figures that the training-info layout binds from a list of exercise
 * configs. These are the exercise count, the total duration and plural-aware labels for both. The
 * durations are summed and compared against one minute in seconds. Below that, the total stays in
 * seconds; otherwise it is rounded up to whole minutes. startExerciseExecution only forwards to
 * the view.
 */
package com.valnetro.android.patient.traininginfo

import android.content.Context
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import java.util.concurrent.TimeUnit

class TrainingInfoHelper constructor(
        context: Context,
        private val view: TrainingInfoContract.View,
        exerciseConfigs: List<ExerciseConfig>) {

    val exerciseCount: Int

    private val isLessThanOneMinute: Boolean

    private var totalDurationSeconds: Long = 0

    val totalDuration: Long

    var hasEquipments: Boolean = true

    val exerciseCountLabel: String

    val totalDurationLabel: String

    init {

        exerciseCount = exerciseConfigs.size
        val resources = context.resources
        exerciseCountLabel = resources
                .getQuantityString(R.plurals.label_exercises_no_number, exerciseCount, exerciseCount)

        for (config in exerciseConfigs) {
            totalDurationSeconds += config.duration
        }

        // The comparison is strict, so 59 s is shown as 59 seconds and exactly 60 s becomes 1
        // minute.
        isLessThanOneMinute = totalDurationSeconds < TimeUnit.MINUTES.toSeconds(1)
        totalDuration = if (isLessThanOneMinute) {
            totalDurationSeconds
        } else {
            // Partial minutes round up. For example, 125 s gives 2 + 1 = 3 minutes, while 120 s
            // gives exactly 2.
            totalDurationSeconds / 60 + if (totalDurationSeconds % 60 != 0L) 1 else 0
        }

        totalDurationLabel =
                if (isLessThanOneMinute) {
                    // The count is narrowed to Int only to select the plural form; the Long value
                    // fills the label.
                    resources.getQuantityString(R.plurals.label_seconds_no_number, totalDurationSeconds.toInt(), totalDurationSeconds)
                } else {
                    resources.getQuantityString(R.plurals.label_minutes_no_number, totalDuration.toInt(), totalDuration)
                }
    }

    fun startExerciseExecution() = view.startExerciseExecution()
}
