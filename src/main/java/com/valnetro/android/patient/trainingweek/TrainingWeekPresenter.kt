/*
 * Loads the patient's therapy plans, fetches each plan in full, and groups their exercise days by
 * date so the view can show one selected day of the current week. start resets the week to today
 * and requests the plan list. That result fans out into one detail request per plan, and the
 * answers are zipped back into one list on the post-execution scheduler. The resulting map and the
 * remembered error decide whether setExerciseDays shows that day's exercises or one of three
 * empty-state messages. Day selection is disabled while a load runs and re-enabled once it ends
 * with data or an empty state.
 */
package com.valnetro.android.patient.trainingweek

import android.view.View
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.mvp.bindToPresenter
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.TherapyPlan
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class TrainingWeekPresenter @Inject constructor(
        private val view: TrainingWeekContract.View
) : TrainingWeekContract.Presenter() {

    /**
     * Remembered failure of the last load; setExerciseDays uses it to pick the "no therapy items"
     * message over "not ready yet" when the map is empty.
     */
    private var exception: Throwable? = null
    private val weekExerciseDayMap : HashMap<Date, ArrayList<ExerciseDay>> = HashMap()
    private lateinit var weekDateList: ArrayList<Date>
    /**
     * Selected day, first set by resetWeek; it must be set before a load finishes, because
     * onMultipleTherapyPlanNext and refreshCurrentTrainingWeek read it.
     */
    private lateinit var currentDate: Date

    override fun start() {
        super.start()
        view.showLoadingCircularProgress()
        // Runs before the request so currentDate is initialised by the time results call
        // setExerciseDays(currentDate).
        resetWeek()
        exception = null
        requestTherapyPlans()
    }

    private fun requestTherapyPlans() {
        exception = null
        weekExerciseDayMap.clear()
        // Day taps stay disabled until showEmptyTrainingWeek or a successful load re-enables them.
        view.setDayViewClickable(false)
        patientRemoteDataSource.getTherapyPlans()
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(this::onTherapyPlansNext, this::onTherapyPlansError)
                .bindToPresenter(this)
    }

    private fun onTherapyPlansNext(therapyPlanList: ArrayList<TherapyPlan>) {
        requestMultipleTherapyPlan(therapyPlanList)
    }

    private fun onTherapyPlansError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))
        exception = e
        showEmptyNoExercises()
    }

    private fun requestMultipleTherapyPlan(therapyPlanList: ArrayList<TherapyPlan>) {
        // Observable.zip over no sources completes without emitting, so onMultipleTherapyPlanNext
        // would never run; the empty list is handed over directly instead.
        if (therapyPlanList.isEmpty()) {
            onMultipleTherapyPlanNext(therapyPlanList)
            return
        }
        val observables = ArrayList<Observable<TherapyPlan>>(therapyPlanList.size)
        therapyPlanList.forEach { therapyPlan ->
            observables.add(patientRemoteDataSource.getTherapyPlan(therapyPlan.id))
        }
        val zipped: Observable<ArrayList<TherapyPlan>> =
                Observable.zip(observables) { objects ->
                    val list = ArrayList<TherapyPlan>(objects.size)
                    // zip hands results as Any in source order, one per plan, and emits only after
                    // every detail request has emitted; any single failure goes to
                    // onMultipleTherapyPlanError.
                    objects.forEach { anyObject: Any -> list.add(anyObject as TherapyPlan) }
                    list
                }
        zipped.subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(this::onMultipleTherapyPlanNext, this::onMultipleTherapyPlanError)
                .bindToPresenter(this)
    }

    private fun onMultipleTherapyPlanNext(therapyPlans: ArrayList<TherapyPlan>) {
        weekExerciseDayMap.clear()
        if (therapyPlans.isEmpty()) {
            showEmptyTherapyPlanIsNotReadyYet()
            return
        }
        val exerciseDays = ArrayList<ExerciseDay>()
        // Elvis binds tighter than >, so plans whose exerciseDays is null or empty are skipped,
        // which makes the !! below hold.
        therapyPlans.filter { therapyPlan -> therapyPlan.exerciseDays?.size ?: 0 > 0 }
                .forEach { therapyPlan ->
                    exerciseDays.addAll(therapyPlan.exerciseDays!!)
                }

        if (exerciseDays.isEmpty()) {
            showEmptyTherapyPlanIsNotReadyYet()
            return
        }

        // Sorting before grouping leaves each date's list in comparator order; a null date already
        // fails here in the comparator.
        exerciseDays.sortWith(ExerciseDayComparator())
        exerciseDays.forEach { exerciseDay ->
            if (weekExerciseDayMap.containsKey(exerciseDay.date)) {
                weekExerciseDayMap[exerciseDay.date]!!.add(exerciseDay)
            } else {
                val exerciseDayList = arrayListOf(exerciseDay)
                weekExerciseDayMap[exerciseDay.date!!] = exerciseDayList
            }
        }
        setExerciseDays(currentDate)
        view.setDayViewClickable(true)
        view.setSwipeRefreshing(false)
        view.hideLoadingCircularProgress()
    }

    private fun onMultipleTherapyPlanError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))
        exception = e
        showEmptyNoExercises()
    }

    override fun resetWeek() {
        val today = Date()
        weekDateList = dateHelper.getWeekDateList(Locale.getDefault(), today)
        currentDate = dateHelper.getTimeClearedDate(Locale.getDefault(), today)
        view.setWeek(weekDateList)
        view.selectDate(currentDate)
    }

    override fun setExerciseDays(date: Date) {
        this.currentDate = date
        // An empty map means no data was loaded; for example, after a network error the exception
        // is set, so the "no therapy items" message shows.
        if (weekExerciseDayMap.size == 0) {
            if (exception != null) {
                showEmptyNoExercises()
            } else {
                showEmptyTherapyPlanIsNotReadyYet()
            }
            view.scrollToTop()
            return
        }
        // Date keys match by exact millisecond value, so a day is found only if its date equals
        // the selected Date exactly; otherwise the "no exercise today" state shows.
        var exercises = weekExerciseDayMap[currentDate]
        if (exercises == null) {
            showEmptyNoExercisesToday()
        } else {
            view.setExerciseDays(exercises)
            view.setEmptyStateVisibility(View.GONE)
        }
        view.scrollToTop()
    }

    private fun showEmptyTherapyPlanIsNotReadyYet() {
        showEmptyTrainingWeek(R.string.empty_state_message_therapy_plan_is_not_ready_yet)
    }

    private fun showEmptyNoExercises() {
        showEmptyTrainingWeek(R.string.empty_state_message_no_therapy_items)
    }

    private fun showEmptyNoExercisesToday() {
        showEmptyTrainingWeek(R.string.empty_state_message_no_exercise_today)
    }

    /**
     * Every empty state also clears the list, re-enables day taps and stops both progress
     * indicators, so a load always ends its loading UI.
     */
    private fun showEmptyTrainingWeek(resId: Int) {
        view.setExerciseDays(ArrayList())
        view.setEmptyStateVisibility(View.VISIBLE)
        view.setEmptyStateText(resId)
        view.setDayViewClickable(true)
        view.setSwipeRefreshing(false)
        view.hideLoadingCircularProgress()
    }

    /**
     * Unlike start, this keeps the currently selected day instead of jumping back to today.
     */
    fun refreshCurrentTrainingWeek() {
        view.setDayViewClickable(false)
        view.selectDate(currentDate)
        requestTherapyPlans()
    }

    // Orders by date, then status, then exercise config id descending.
    class ExerciseDayComparator : Comparator<ExerciseDay> {

        /**
         * Dates and statuses are unwrapped with !!, so nulls throw; the config ids are compared
         * right against left to make that last key descending.
         */
        override fun compare(left: ExerciseDay, right: ExerciseDay): Int {
            var result: Int = left.date!!.compareTo(right.date)
            if (result == 0) {
                result = left.status!!.compareTo(right.status!!)
            }
            if (result == 0) {
                val sortOrder1 = right.exerciseConfigId
                val sortOrder2 = left.exerciseConfigId
                result = sortOrder1.compareTo(sortOrder2)
            }
            return result
        }
    }
}
