/*
 * An immutable snapshot of the today's activities screen: the training status, content counts and
 * loading flag, plus an optional error, today's plan and navigation requests, each wrapped in
 * StateEvent.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.domain.repository.PlanModel

data class TodayActivitiesState(
        val trainingState: TodayTrainingState,
        val exercisesCount: Int,
        val knowledgeCount: Int,
        val relaxingContentCount: Int,
        val isLoading:Boolean,
        val error: StateEvent<Exception>? = null,
        val todayPlanModel: PlanModel? = null,
        val openExercises: StateEvent<List<ExerciseConfig>>? = null,
        val openTerms: StateEvent<Boolean>? = null
) {

    /**
     * The three training statuses the screen can show: no exercises scheduled, exercises still to
     * do, or all exercises done.
     */
    enum class TodayTrainingState {
        NO_EXERCISES,
        ACTIVE,
        FINISHED
    }
}
