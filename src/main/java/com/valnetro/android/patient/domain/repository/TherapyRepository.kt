/*
 * Builds the patient's daily and weekly plan views from therapy-plan data loaded through
 * PatientDataSource, awaiting the first item of each Rx stream on the IO scheduler inside suspend
 * functions. getExerciseDaysForWeek is the shared first step: it asks each plan for its week at
 * the given date, gathers exercise days from executing weeks and builds the metadata. The two plan
 * methods then split those days by kind and date, and load activity results only when the metadata
 * lists activity tasks. The remaining methods fetch exercise configs for given days and re-read
 * matching days from every plan.
 */
package com.valnetro.android.patient.domain.repository

import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.source.PatientDataSource
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst

class TherapyRepository @Inject constructor(
    private val patientDataSource: PatientDataSource
) {

    private val dateHelper = DateHelper()

    /**
     * Only active or completed days count here. Exercises must fall on the same calendar day as
     * currentDate, but education days from the whole week are kept whatever their date.
     */
    suspend fun getPlanForToday(currentDate: Date): PlanModel {
        val (meta, exerciseDaysPlan) = getExerciseDaysForWeek(currentDate)
        val days = exerciseDaysPlan.filter { it.isActive || it.isCompleted }

        val allItems = if (meta != null && meta.activityItemTasks.isNotEmpty()) {
            getActivityItems(meta.therapyPlanId, meta.weekNumber)
        } else {
            null
        }

        return PlanModel(
            meta = meta,
            exercises = filter(
                days.filter { it.exerciseKind == ExerciseDay.Kind.EXERCISE },
                currentDate,
                DateFilterMode.STRICT
            ),
            knowledge = days.filter { it.exerciseKind == ExerciseDay.Kind.EDUCATION },
            relaxing = emptyList(),
            activities = allItems
        )
    }

    /**
     * Unlike today's view, no day is dropped for being inactive. Exercises dated after currentDate
     * are left out, so a day dated tomorrow is skipped. A null date throws.
     */
    suspend fun getPlanForWeek(currentDate: Date): PlanModel {
        val (meta, exerciseDays) = getExerciseDaysForWeek(currentDate)
        val allItems = if (meta != null && meta.activityItemTasks.isNotEmpty()) {
            getActivityItems(meta.therapyPlanId, meta.weekNumber)
        } else {
            null
        }

        return PlanModel(
            meta = meta,
            exercises = exerciseDays
                .filter { it.exerciseKind == ExerciseDay.Kind.EXERCISE }
                .filter { currentDate >= it.date!! },
            knowledge = exerciseDays.filter { it.exerciseKind == ExerciseDay.Kind.EDUCATION },
            relaxing = emptyList(),
            activities = allItems
        )
    }

    /**
     * Returns the first emission of activity results for that plan and week number.
     */
    internal suspend fun getActivityItems(
        therapyPlanId: Long,
        weekNumber: Int
    ) = patientDataSource.getActivityItemResultsByDay(therapyPlanId, weekNumber)
        .subscribeOn(Schedulers.io())
        .awaitFirst()

    /**
     * Plans are queried one after another. If no week is executing, weekNumber stays -1 and the
     * meta is still built from the first plan. Meta is null only when there are no plans at all.
     */
    internal suspend fun getExerciseDaysForWeek(currentDate: Date): Pair<PlanModelMeta?, ArrayList<ExerciseDay>> {
        val therapyPlans = patientDataSource.getTherapyPlans()
            .subscribeOn(Schedulers.io())
            .awaitFirst()

        val exerciseDays = ArrayList<ExerciseDay>()
        var weekNumber = -1
        var executingPlan = therapyPlans.firstOrNull()
        therapyPlans.forEach {
            val therapyPlan = patientDataSource.getTherapyPlansForWeek(it.id, currentDate)
                .subscribeOn(Schedulers.io())
                .awaitFirst()
            if (therapyPlan.isExecuting()) {
                // The executing week's tasks are stored on the executing plan, which meta below is
                // built from.
                it.activityItemTasks = therapyPlan.activityItemTasks ?: ArrayList()
                // When several weeks are executing, the last one supplies the meta and week
                // number, while the days of all of them are added.
                executingPlan = it
                weekNumber = therapyPlan.weekNum
                exerciseDays.addAll(therapyPlan.exerciseDays ?: emptyList())
            }
        }

        val meta = if (therapyPlans.isNotEmpty()) {
            val plan = executingPlan ?: therapyPlans.first()
            PlanModelMeta(
                therapyPlanId = plan.id,
                therapyPlanHasFeedback = plan.feedback,
                therapyPlanWeekStartDate = plan.startDate,
                therapyPlanWeekEndDate = plan.endDate,
                activityItemTasks = plan.activityItemTasks ?: ArrayList(),
                weekNumber = weekNumber
            )
        } else {
            null
        }

        return Pair(meta, exerciseDays)
    }

    /**
     * Fetches one config per day, in order, and overwrites its state with that day's flags and
     * ids, so the result lines up index by index with days.
     */
    suspend fun getExerciseConfigs(days: Array<ExerciseDay>): List<ExerciseConfig> =
        days.map { exerciseDay ->
            patientDataSource.getExerciseConfig(exerciseDay.exerciseConfigId)
                .subscribeOn(Schedulers.io())
                .awaitFirst()
                .apply {
                    completed = exerciseDay.isCompleted
                    isActive = exerciseDay.isActive
                    exerciseId = exerciseDay.exerciseId
                    isFeedbackEnabled = exerciseDay.isFeedbackEnabled
                    sessionNumber = exerciseDay.sessionNumber
                    // The three ids are joined as text before hashing. For example, ids 1, 23 and
                    // 4 give "1234", whose hash becomes the key.
                    distinctKey = ("" + exerciseDay.id + exerciseDay.exerciseConfigId + exerciseDay.exerciseId).hashCode().toLong()
                }
        }

    /**
     * Reloads every plan in full by id. The result keeps only days whose id matches a given day,
     * ordered by plan rather than by the input. Ids that no plan holds are simply absent.
     */
    suspend fun refreshExerciseDays(days: Array<ExerciseDay>): List<ExerciseDay> {
        val therapyPlans = patientDataSource.getTherapyPlans()
            .subscribeOn(Schedulers.io())
            .awaitFirst()
            .map {
                patientDataSource.getTherapyPlan(it.id)
                    .subscribeOn(Schedulers.io())
                    .awaitFirst()
            }

        val allExerciseDays = ArrayList<ExerciseDay>()
        therapyPlans.forEach { therapyPlan ->
            allExerciseDays.addAll(therapyPlan.exerciseDays ?: emptyList())
        }

        return allExerciseDays.filter { ed ->
            days.any { it.id == ed.id }
        }
    }

    /**
     * STRICT keeps days on the same calendar day as date, and WEEK keeps days in the same week,
     * both as DateHelper decides. A null day date throws.
     */
    private fun filter(
        list: List<ExerciseDay>,
        date: Date,
        mode: DateFilterMode
    ): List<ExerciseDay> = when (mode) {
        DateFilterMode.STRICT -> list.filter { dateHelper.isSameDay(it.date!!, date) }
        DateFilterMode.WEEK -> list.filter { dateHelper.isSameWeek(it.date!!, date) }
    }

    private enum class DateFilterMode {
        STRICT,
        WEEK
    }
}
