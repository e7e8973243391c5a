/*
 * Checks TherapyRepository's week plan and today plan against a backend seeded from seed.json. The
 * plan's days_since_start is overwritten to place today inside the therapy or before it.
 * withBackend starts the backend from the edited JSON, signs in, and runs the suspending test in
 * runBlocking on a repository over the app's remote data source. It stops the backend in finally,
 * even when an assertion fails.
 */
package com.valnetro.android.patient.domain.repository

import com.google.gson.JsonParser
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.stub.backend.BackendServer
import java.io.InputStreamReader
import java.io.StringReader
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TherapyRepositoryTest {
    private fun <T> withBackend(daysSinceStart: Int, test: suspend (TherapyRepository) -> T) {
        val seed = JsonParser.parseReader(InputStreamReader(BackendServer::class.java.getResourceAsStream("seed.json")!!)).asJsonObject
        seed.getAsJsonObject("therapy_plan").addProperty("days_since_start", daysSinceStart)
        val backend = WeekJobs.startBackend(StringReader(seed.toString()))
        try {
            WeekJobs.signIn(backend)
            runBlocking { test(TherapyRepository(PatientApplication.instance.applicationComponent.patientRemoteDataSource())) }
        } finally {
            WeekJobs.stopBackend(backend)
        }
    }

    @Test fun weekPlanKeepsExercisesUpToNowAllEducationAndTheWeeksSteps() = withBackend(9) { repository ->
        WeekJobs.postSteps(700)
        val now = Date()
        val week = repository.getPlanForWeek(now)
        // Nine days after the start fall in week 2, which covers days 7 to 13, two days into it.
        // The meta carries the plan id, the week number and the first step task with its weekly
        // goal.
        assertEquals(listOf(7001L, 2L, 8001L, 42000L), week.meta!!.run {
            listOf(therapyPlanId, weekNumber.toLong(), activityItemTasks.first().id, activityItemTasks.first().stepsGoalWeekly) })
        // week days 0..2 so far: knee extension 3, wall sit 2 (days 0, 2), bridge 3 x 2 sessions
        assertEquals(11, week.exercises.size)
        // Exercise days are cut off at now, while both knowledge items are kept whole.
        assertTrue(week.exercises.all { it.exerciseKind == ExerciseDay.Kind.EXERCISE && !it.date!!.after(now) })
        assertEquals(listOf(201L, 202L), week.knowledge.map { it.exerciseConfigId })
        assertTrue(week.relaxing.isEmpty())
        // The 700 steps posted above come back as the week's only activity entry.
        assertEquals(listOf(700L), week.activities!!.data.map { it.attributes.steps })

        val today = repository.getPlanForToday(now)
        // Ids are sorted and compared as a list, because one config can appear more than once on a
        // day.
        assertEquals(listOf(101L, 102L, 103L, 103L), today.exercises.map { it.exerciseConfigId }.sorted())
        assertTrue(today.exercises.all { DateHelper().isSameDay(it.date!!, now) && it.isActive })
        assertEquals(2, today.knowledge.size)
    }

    @Test fun planNotYetStartedGivesNoDaysNoWeekAndNoSteps() = withBackend(-3) { repository ->
        val week = repository.getPlanForWeek(Date())
        assertEquals(-1, week.meta!!.weekNumber)
        assertTrue(week.meta!!.activityItemTasks.isEmpty() && week.exercises.isEmpty() && week.knowledge.isEmpty())
        assertNull(week.activities)
    }
}
