/*
 * Supplies display text and date decisions for the exercise preview screen. It gives fallback
 * strings for a missing instruction or note, decides whether the health-check dialog is due from
 * the stored last check date, and decides whether an exercise day counts as active. Date
 * comparisons go through DateHelper, and the last check date is read and written through
 * ApplicationDataSource.
 */
package com.valnetro.android.patient.exercisepreview

import android.content.Context
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.source.ApplicationDataSource
import java.util.Date
import javax.inject.Inject

class ExercisePreviewUIHelper @Inject constructor(
        private val context: Context,
        private val applicationLocalDataSource: ApplicationDataSource,
        private val dateHelper: DateHelper
) {
    fun getInstructionOrEmptyMessage(exerciseConfig: ExerciseConfig?): String {
        // A null config, a null instruction or an empty instruction all yield the no-instructions
        // message.
        return exerciseConfig?.instruction.takeIf { !it.isNullOrEmpty() } ?: context.getString(
                R.string.message_no_instructions)
    }

    fun getExtraNoteOrEmptyMessage(exerciseConfig: ExerciseConfig?): String {
        return exerciseConfig?.extraNote.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.message_no_note)
    }

    fun needToShowPatientHealthCheckDialog(exerciseConfig: ExerciseConfig, today: Date): Boolean {
        // Education configs never trigger the dialog, whatever the stored date is.
        if (exerciseConfig.isEducation) return false

        // With no stored date the result is true. Otherwise it is true when DateHelper reports the
        // last check date as past or future relative to today.
        return applicationLocalDataSource.getLastHealthCheckedDate()?.let { lastHealthCheckedDate ->
            dateHelper.isTargetDatePast(lastHealthCheckedDate, today) ||
                    dateHelper.isTargetDateFuture(lastHealthCheckedDate, today)
        } ?: true
    }

    fun onHealthCheckDialogClose(date: Date) {
        // Writes the same stored value the presenter sets when it shows the dialog.
        applicationLocalDataSource.setLastHealthCheckedDate(date)
    }

    fun isActiveExerciseDay(exerciseDay: ExerciseDay, today: Date): Boolean {
        // Today and future days must also be performable; past days only need to be active
        return if (dateHelper.isSameDay(exerciseDay.date!!,
                today) || dateHelper.isTargetDateFuture(exerciseDay.date!!, today)) {
            exerciseDay.isActive && exerciseDay.performable
        } else {
            exerciseDay.isActive
        }
    }
}
