/*
 * Stateless helpers that pick exercise days out of therapy plans by date, using the injected
 * DateHelper. They also narrow and sum exercise configs.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.TherapyPlan

import java.util.ArrayList
import java.util.Date

class TodaysActivitiesHelper(private val dateHelper: DateHelper) {

    /**
     * A plan with null exerciseDays adds nothing. The result keeps plan order and holds only
     * active days that fall on the same day as date.
     */
    internal fun extractExerciseDaysByDate(therapyPlans: List<TherapyPlan>, date: Date): List<ExerciseDay> {
        return therapyPlans
                .flatMap { it.exerciseDays?.filter { day -> isActiveExerciseDayForDay(day, date) } ?: listOf() }
    }

    internal fun extractExerciseDaysForWeekByDate(therapyPlans: List<TherapyPlan>, date: Date): List<ExerciseDay> {
        val exerciseDays = ArrayList<ExerciseDay>()
        therapyPlans.forEach { plan ->
            plan.exerciseDays?.let {
                exerciseDays.addAll(it)
            }
        }

        // Unlike the daily filter, completed days count here too. Every day's date must be
        // non-null, or the !! throws.
        return exerciseDays.filter { exerciseDay -> (exerciseDay.isActive || exerciseDay.isCompleted) && dateHelper.isSameWeek(date, exerciseDay.date!!) }
                .toMutableList()
    }

    /**
     * The same-day check runs first, so a null date throws even when the day is inactive.
     */
    internal fun isActiveExerciseDayForDay(exerciseDay: ExerciseDay, date: Date): Boolean {
        return dateHelper.isSameDay(date, exerciseDay.date!!) && exerciseDay.isActive
    }

    /**
     * Keeps configs whose isExercise is true, in input order, in a new list.
     */
    internal fun filterExerciseConfigsByExercise(exerciseConfigs: List<ExerciseConfig>): List<ExerciseConfig> {
        val exercises = ArrayList<ExerciseConfig>()
        exerciseConfigs.filter { it.isExercise }.forEach { exercises.add(it) }

        return exercises
    }

    /**
     * An empty list gives 0. For example, durations 30 and 45 give 75.
     */
    internal fun getTotalDurationSeconds(exerciseConfigs: List<ExerciseConfig>): Long {
        return exerciseConfigs.sumOf { it.duration }
    }

}
