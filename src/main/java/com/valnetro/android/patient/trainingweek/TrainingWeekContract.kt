/*
 * Contract for the training week screen. The view receives the week's dates, a selected date and a
 * list of exercise days, and controls scrolling, day clickability, the empty state and swipe
 * refresh. The presenter must implement resetWeek and a per-date setExerciseDays.
 */
package com.valnetro.android.patient.trainingweek

import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.data.ExerciseDay

import java.util.ArrayList
import java.util.Date

interface TrainingWeekContract {

  interface View : BaseView {
    fun setWeek(days: ArrayList<Date>)
    fun selectDate(date: Date)
    fun setExerciseDays(exerciseDays: ArrayList<ExerciseDay>)

    fun scrollToTop()
    fun setDayViewClickable(clickable: Boolean)
    fun setEmptyStateVisibility(visibility: Int)
    fun setEmptyStateText(resId: Int)
    fun setSwipeRefreshing(refreshing: Boolean)
  }

  abstract class Presenter : BasePresenter() {
    abstract fun resetWeek()
    abstract fun setExerciseDays(date: Date)
  }
}
