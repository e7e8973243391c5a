/*
 * Unit-tests TodaysActivitiesHelper with a real DateHelper. It checks which exercise days count
 * for a date and for its week across several plans, including one with no days, and which configs
 * count as exercises, with their summed duration.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.TherapyPlan
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class TodaysActivitiesHelperTest {

    private val helper = TodaysActivitiesHelper(DateHelper())

    /**
     * Dates fall in June 2024 at 10:00: the 12th is a Wednesday, the 13th is the next day and the
     * 19th is a week later.
     */
    private fun date(dayOfMonth: Int): Date = Calendar.getInstance().apply { set(2024, Calendar.JUNE, dayOfMonth, 10, 0) }.time

    private fun day(id: Long, status: String, dayOfMonth: Int) =
        ExerciseDay(id = id, weekNumber = 1, status = status, date = date(dayOfMonth))

    @Test
    fun todayTakesActiveDaysOfTheDateAndTheWeekAlsoCompletedOnes() {
        val wednesday = 12
        val plans = listOf(
            TherapyPlan(1, arrayListOf(day(1, "active", wednesday), day(2, "completed", wednesday), day(3, "missed", wednesday),
                day(4, "active", 13), day(5, "active", 19)), null, true, date(1), date(30), 1, "executing"),
            TherapyPlan(2, null, null, true, date(1), date(30), 1, "executing"),
            TherapyPlan(3, arrayListOf(day(6, "pending", wednesday)), null, true, date(1), date(30), 1, "executing"))

        // Only day 1 is both active and on the date; the completed, missed and pending days there
        // are left out.
        assertEquals(listOf(1L), helper.extractExerciseDaysByDate(plans, date(wednesday)).map { it.id })
        // The week adds completed day 2 and day 4 of the 13th; plan 2's null days add nothing and
        // raise no error.
        assertEquals(listOf(1L, 2L, 4L), helper.extractExerciseDaysForWeekByDate(plans, date(wednesday)).map { it.id })
    }

    @Test
    fun onlyExercisesAreKeptAndTheirDurationsSummed() {
        val configs = listOf(ExerciseConfig(id = 1, kind = "exercise", duration = 30),
            ExerciseConfig(id = 2, kind = "education", duration = 90), ExerciseConfig(id = 3, kind = "exercise", duration = 90))
        val exercises = helper.filterExerciseConfigsByExercise(configs)
        assertEquals(listOf(1L, 3L), exercises.map { it.id })
        // 30 + 90 from ids 1 and 3 gives 120; the education item's 90 is not counted.
        assertEquals(120L, helper.getTotalDurationSeconds(exercises))
        assertEquals(0L, helper.getTotalDurationSeconds(emptyList()))
    }
}
