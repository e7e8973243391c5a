/*
 * Shows one training week as a row of seven day cells above a list of exercise days, acting as the
 * view side of the training week contract. onCreateViewInternal inflates the layout, collects the
 * seven cell bindings in display order and then starts the presenter. setWeek, selectDate and
 * setExerciseDays are how the contract fills in the dates, the highlighted day and the list.
 * Tapping a cell highlights it here and asks the presenter for that date's exercise days. Every
 * resume after the first clears the list and reloads the current week, and onDestroyView stops the
 * presenter.
 */
package com.valnetro.android.patient.trainingweek

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.databinding.FragmentTrainingWeekBinding
import com.valnetro.android.patient.databinding.ViewDateBinding
import com.valnetro.android.patient.view.fragment.BaseFragment
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TrainingWeekFragment : BaseFragment(), TrainingWeekContract.View {

    companion object {

        /**
         * Unselected cells use a translucent black for text, so the selected cell's solid black
         * text stands out.
         */
        private val NOT_SELECTED_DATE_TEXT_COLOR = Color.parseColor("#89000000")
        private const val SELECTED_DATE_TEXT_COLOR = Color.BLACK

        private const val NOT_SELECTED_DATE_BACKGROUND_COLOR = Color.TRANSPARENT
        private const val SELECTED_DATE_BACKGROUND_COLOR = Color.WHITE

        fun newInstance(): TrainingWeekFragment {
            return TrainingWeekFragment()
        }
    }

    /**
     * Position i holds the cell that shows weekDateList[i], so both lists must stay in the same
     * order.
     */
    private val dateViews = ArrayList<ViewDateBinding>()

    /**
     * Set only by setWeek, so calling selectDate before any week arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var weekDateList: ArrayList<Date>

    @Inject
    lateinit var dateHelper: DateHelper

    @Inject
    lateinit var presenter: TrainingWeekPresenter

    private lateinit var binding: FragmentTrainingWeekBinding

    private lateinit var exerciseDayAdapter: ExerciseDayAdapter

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_training_week, container, false)
        binding.presenter = presenter

        // Clearing first keeps the list at seven entries when the view is rebuilt on the same
        // fragment instance.
        dateViews.clear()
        dateViews.add(binding.first)
        dateViews.add(binding.second)
        dateViews.add(binding.third)
        dateViews.add(binding.forth)
        dateViews.add(binding.fifth)
        dateViews.add(binding.sixth)
        dateViews.add(binding.seventh)

        // Started only after the binding and dateViews are ready, because any view call it makes
        // touches them.
        presenter.start()

        return binding.root
    }

    /**
     * Lets onResume skip the reload on the resume that follows first creation.
     */
    private var firstResume = true

    override fun onResume() {
        super.onResume()

        // Reload the current week when returning to this screen
        if (!firstResume) {
            // Order matters: show the spinner, reset the presenter's week, then empty the list and
            // show the empty state before the refresh refills them.
            setSwipeRefreshing(true)
            presenter.resetWeek()
            setExerciseDays(ArrayList())
            setEmptyStateVisibility(View.VISIBLE)
            presenter.refreshCurrentTrainingWeek()
        }

        firstResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    override fun initializeInjector() {
        DaggerTrainingWeekComponent.builder()
                .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
                .trainingWeekPresenterModule(TrainingWeekPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun initializeLayout() {
        setStatusBarBackgroundColor(ContextCompat.getColor(context!!, R.color.status_bar_background_exercise_preview))

        setActionBarTitle(R.string.toolbar_title_training_week)

        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        exerciseDayAdapter = ExerciseDayAdapter(activity!!)
        binding.recyclerView.adapter = exerciseDayAdapter
    }

    override fun initializeData() {

    }

    override fun setExerciseDays(exerciseDays: ArrayList<ExerciseDay>) {
        exerciseDayAdapter.setExerciseDays(exerciseDays)
    }

    override fun setSwipeRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    override fun setWeek(dateList: ArrayList<Date>) {
        this.weekDateList = dateList

        // The term runs from the first to the last date, so an empty list throws here.
        binding.termText.text = stringFormatter.getTrainingWeekTermText(this.weekDateList[0],
                this.weekDateList[this.weekDateList.size - 1])

        // Needs at least seven dates or indexing throws; dates past the seventh are never shown.
        for (idx in 0..6) {
            val date = this.weekDateList[idx]

            val cal = Calendar.getInstance()
            cal.time = date

            val dateView = this.dateViews[idx]
            // Only the day of month is shown, for example 31 for the 31st, with the short weekday
            // name below it.
            dateView.date.text = cal.get(Calendar.DAY_OF_MONTH).toString()
            dateView.dayOfWeek.text = stringFormatter.getShortDayNameInWeek(date)
        }

        // Listeners are rebuilt for each new week so every cell reports the date it now shows.
        for (i in 0 until dateViews.size) {
            val dateView = dateViews[i]
            dateView.root.setOnClickListener(OnDateClickListener(i, weekDateList[i], dateView))
        }
    }

    override fun selectDate(targetDate: Date) {
        // Compares by calendar day rather than exact time; if no date matches, every cell is drawn
        // unselected.
        for (idx in 0 until weekDateList.size) {
            val date = weekDateList[idx]

            dateViews[idx].root.setBackgroundColor(
                    if (dateHelper.isSameDay(date, targetDate)) SELECTED_DATE_BACKGROUND_COLOR else NOT_SELECTED_DATE_BACKGROUND_COLOR)

            dateViews[idx].date.setTextColor(
                    if (dateHelper.isSameDay(date, targetDate)) SELECTED_DATE_TEXT_COLOR else NOT_SELECTED_DATE_TEXT_COLOR)
            dateViews[idx].dayOfWeek.setTextColor(
                    if (dateHelper.isSameDay(date, targetDate)) SELECTED_DATE_TEXT_COLOR else NOT_SELECTED_DATE_TEXT_COLOR)
        }
    }

    override fun setDayViewClickable(clickable: Boolean) {
        for (dayView in dateViews) {
            dayView.root.isClickable = clickable
        }
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun setEmptyStateVisibility(visibility: Int) {
        binding.emptyStateText.visibility = visibility
    }

    override fun setEmptyStateText(resId: Int) {
        binding.emptyStateText.setText(resId)
    }

    /**
     * Highlights the tapped cell at once instead of waiting for the presenter to call selectDate.
     */
    inner class OnDateClickListener(private val index: Int, private val date: Date, private val binding: ViewDateBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            for (dateView in dateViews) {
                // The tapped cell is found by matching root view ids with the binding it was built
                // with.
                if (dateView.root.id == binding.root.id) {
                    dateView.root.setBackgroundColor(SELECTED_DATE_BACKGROUND_COLOR)
                    dateView.date.setTextColor(SELECTED_DATE_TEXT_COLOR)
                    dateView.dayOfWeek.setTextColor(SELECTED_DATE_TEXT_COLOR)
                } else {
                    dateView.root.setBackgroundColor(NOT_SELECTED_DATE_BACKGROUND_COLOR)
                    dateView.date.setTextColor(NOT_SELECTED_DATE_TEXT_COLOR)
                    dateView.dayOfWeek.setTextColor(NOT_SELECTED_DATE_TEXT_COLOR)
                }
            }

            // Loading starts only after the highlight is drawn, so the selection changes even
            // before the list refreshes.
            presenter.setExerciseDays(date)
        }
    }
}
