/*
 * Runs coroutines on the main thread that fetch therapy data and fold each result into the Grox
 * store as a copied state. openTraining reads its exercises from the plan that loadData stored, so
 * it does nothing until a load has finished. Both use isLoading as a busy flag and report failures
 * as an error event, and job ties every launched coroutine to the view model's life.
 */
package com.valnetro.android.patient.todaysactivities

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.domain.repository.TherapyRepository
import com.valnetro.android.patient.todaysactivities.TodayActivitiesState.TodayTrainingState
import com.groupon.grox.Action
import com.groupon.grox.Store

import java.util.Date

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds today's dashboard state in a Grox store: loads today's plan and, on request, the exercise
 * configs of today's open exercises for the training screen.
 */
class TodaysActivitiesViewModel @Inject constructor(
        private val therapyRepository: TherapyRepository,
        private val applicationDataSource: ApplicationDataSource
) : ViewModel(), LifecycleObserver, CoroutineScope {

    private val job = Job()

    /**
     * Every launch below inherits this context, so store updates happen on the main thread and
     * cancelling job stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val store = Store<TodayActivitiesState>(TodayActivitiesState(
            trainingState = TodayTrainingState.NO_EXERCISES,
            exercisesCount = 0,
            knowledgeCount = 0,
            relaxingContentCount = 0,
            isLoading = false))

    /**
     * Loads today's plan. Without any therapy plan the knowledge and relaxing counts are -1, which
     * the fragment shows as an unavailable section.
     */
    fun loadData() {
        launch {
            try {
                store.dispatch(Action<TodayActivitiesState> { it.copy(isLoading = true) })
                val model = therapyRepository.getPlanForToday(Date())
                val hasPlan = model.meta != null
                val trainingState = when {
                    // Exercises that are neither active nor completed count for nothing: a list
                    // with neither kind gives NO_EXERCISES, any active one gives ACTIVE, and
                    // otherwise at least one is completed, giving FINISHED. Example: [completed,
                    // neither] is FINISHED.
                    model.exercises.none { it.isActive || it.isCompleted } -> TodayTrainingState.NO_EXERCISES
                    model.exercises.any { it.isActive } -> TodayTrainingState.ACTIVE
                    else -> TodayTrainingState.FINISHED
                }
                store.dispatch(Action<TodayActivitiesState> {
                    // exercisesCount is always the list size, even without meta. openTerms is
                    // raised again on every load until the terms are accepted.
                    it.copy(
                            trainingState = trainingState,
                            exercisesCount = model.exercises.size,
                            knowledgeCount = if (hasPlan) model.knowledge.size else -1,
                            relaxingContentCount = if (hasPlan) model.relaxing.size else -1,
                            isLoading = false,
                            todayPlanModel = model,
                            openTerms = if (applicationDataSource.isTermsAccepted()) null else StateEvent(true)
                    )
                })
            } catch (ex: Exception) {
                // isLoading is cleared on failure too; otherwise openTraining would refuse to run
                // for the rest of the view model's life.
                store.dispatch(Action<TodayActivitiesState> { it.copy(isLoading = false, error = StateEvent(ex)) })
            }
        }
    }

    /**
     * Fetches the configs of today's exercises that are still open and hands them to the fragment
     * as a one-shot event; with nothing open it does nothing.
     */
    fun openTraining() {
        val days = store.state.todayPlanModel?.exercises?.filter { it.isActive }
        // Also returns while a load is running, so a second call cannot start parallel fetches;
        // the state is read here, before any coroutine starts.
        if (days.isNullOrEmpty() || store.state.isLoading) {
            return
        }
        launch {
            try {
                store.dispatch(Action<TodayActivitiesState> { it.copy(isLoading = true) })
                val configs = therapyRepository.getExerciseConfigs(days.toTypedArray())
                store.dispatch(Action<TodayActivitiesState> {
                    it.copy(isLoading = false, openExercises = StateEvent(configs))
                })
            } catch (ex: Exception) {
                store.dispatch(Action<TodayActivitiesState> { it.copy(isLoading = false, error = StateEvent(ex)) })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines from loadData and openTraining that are still running.
        job.cancel()
    }
}
