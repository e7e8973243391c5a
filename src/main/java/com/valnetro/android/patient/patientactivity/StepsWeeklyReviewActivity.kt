/*
 * Shows one therapy week's step submissions against a weekly goal. Callers build the launch intent
 * with intent(), and the lazy properties read those extras back, using -1 when one is missing.
 * onCreate injects the data source and DAO before anything touches the lazy presenter. Each
 * onResume sets up the toolbar, shows the week's date range and binds the counter with the totals
 * passed in. It also asks the presenter to load the week, and the presenter answers through
 * populateData. populateData rebuilds the daily rows and rebinds the counter with the loaded sum.
 */
package com.valnetro.android.patient.patientactivity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.domain.repository.PlanModelMeta
import com.valnetro.android.patient.garlerex.GarlerexActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class StepsWeeklyReviewActivity : AppCompatActivity(), StepsWeeklyReviewPresenter.View {

    @Inject
    lateinit var applicationDataSource: PatientDataSource
    @Inject
    lateinit var conversionRuleDao: ConversionRuleDao

    /**
     * Lazy so it is first built in onResume, after initInjector has filled the lateinit fields it
     * is constructed with; building it during field initialisation would read them uninitialised.
     */
    private val presenter: StepsWeeklyReviewPresenter by lazy {
        StepsWeeklyReviewPresenter(this, applicationDataSource, conversionRuleDao)
    }

    /**
     * -1 is the fallback for every Long and Int extra here, so a missing extra yields -1 rather
     * than an error.
     */
    private val therapyPlanId: Long by lazy {
        intent.getLongExtra(EXTRA_PLAN_ID, -1)
    }
    private val weekNumber: Int by lazy {
        intent.getIntExtra(EXTRA_WEEK_NUMBER, -1)
    }
    private val activityTaskId: Long by lazy {
        intent.getLongExtra(EXTRA_ACTIVITY_TASK_ID, -1)
    }
    private val stepsGoal: Long by lazy {
        intent.getLongExtra(EXTRA_STEPS_GOAL, -1)
    }
    private val accumulatedSteps: Long by lazy {
        intent.getLongExtra(EXTRA_STEPS_SUBMITTED, -1)
    }
    private val therapyPlanStartDate: Long by lazy {
        intent.getLongExtra(EXTRA_START_DATE, -1)
    }

    companion object {
        private const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"
        private const val EXTRA_WEEK_NUMBER = "EXTRA_WEEK_NUMBER"
        private const val EXTRA_START_DATE = "EXTRA_START_DATE"
        private const val EXTRA_ACTIVITY_TASK_ID = "EXTRA_ACTIVITY_TASK_ID"
        private const val EXTRA_STEPS_GOAL = "EXTRA_STEPS_GOAL"
        private const val EXTRA_STEPS_SUBMITTED = "EXTRA_STEPS_SUBMITTED"

        fun intent(
            context: Context,
            therapyPlanModelMeta: PlanModelMeta,
            activityTaskId: Long?,
            stepsGoal: Long,
            accumulatedSteps: Long
        ): Intent {
            val intent = Intent(context, StepsWeeklyReviewActivity::class.java)
            intent.putExtra(EXTRA_PLAN_ID, therapyPlanModelMeta.therapyPlanId)
            intent.putExtra(EXTRA_WEEK_NUMBER, therapyPlanModelMeta.weekNumber)
            // The week start date travels as epoch milliseconds and is turned back into a Calendar
            // by getTherapyPlanStartDateCalendar.
            intent.putExtra(EXTRA_START_DATE, therapyPlanModelMeta.therapyPlanWeekStartDate.time)
            intent.putExtra(EXTRA_ACTIVITY_TASK_ID, activityTaskId)
            intent.putExtra(EXTRA_STEPS_GOAL, stepsGoal)
            intent.putExtra(EXTRA_STEPS_SUBMITTED, accumulatedSteps)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_steps_weekly_review)
        initInjector()
        addListeners()
    }

    private fun initInjector() {
        val appComponent = (application as PatientApplication).applicationComponent
        appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // The toolbar, title and button states are set here rather than in onCreate, so they are
        // reapplied every time the screen comes back to the foreground.
        title = this.resources.getString(R.string.steps_count_hint)
        setSupportActionBar(findViewById<Toolbar>(R.id.stepsWeeklyReviewToolbar))
        supportActionBar?.let { supportActionBar ->
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow_accent_blue_24dp)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The click handlers disable these buttons after launching their screens; re-enabling them
        // here makes them usable again on return.
        findViewById<Button>(R.id.activityAddCountButton).isEnabled = true
        findViewById<TextView>(R.id.syncWearablesButtonWeek).isEnabled = true

        findViewById<TextView>(R.id.weekIndicator).text = parseTherapyWeekDate()
        // The counter below is bound with the intent's totals straight away. populateData later
        // replaces it with the sum of the loaded days.
        presenter.loadData(therapyPlanId, weekNumber)
        findViewById<StepsGoalCounterView>(R.id.stepsGoalCounterView)
            .bindData(stepsGoalCounter = StepsGoalCounter(progress = accumulatedSteps, goal = stepsGoal))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    private fun addListeners() {
        findViewById<Button>(R.id.activityAddCountButton).setOnClickListener {
            Calendar.getInstance()
            val therapyPlanStartDateCalendar = getTherapyPlanStartDateCalendar()
            // The AddStepsActivity launch receives the start of this therapy week as milliseconds,
            // the same boundary shown in the week indicator.
            val therapyWeekBoundaries = calculateTherapyWeekBoundaries(therapyPlanStartDateCalendar, weekNumber)

            startActivity(
                AddStepsActivity.intent(this, AddStepsActivity.Type.WEEKLY, activityTaskId,
                    therapyWeekBoundaries.start.time
                )
            )

            findViewById<Button>(R.id.activityAddCountButton).isEnabled = false
        }
        findViewById<TextView>(R.id.syncWearablesButtonWeek).setOnClickListener {
            startActivity(GarlerexActivity.createIntent(this))
            findViewById<TextView>(R.id.syncWearablesButtonWeek).isEnabled = false
        }
    }

    private fun parseTherapyWeekDate(): CharSequence {
        // Configuration.locales exists only from API 24 (N); older devices use the single locale
        // field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }

        val therapyPlanStartDateCalendar = getTherapyPlanStartDateCalendar()
        val therapyWeekBoundaries = calculateTherapyWeekBoundaries(therapyPlanStartDateCalendar, weekNumber)
        // The "d MMM" pattern renders a range such as "3 Mar - 9 Mar", with month names in the
        // current locale.
        val therapyWeekFormat = SimpleDateFormat("d MMM", locale)
        return therapyWeekFormat.format(therapyWeekBoundaries.start) + " - " +
            therapyWeekFormat.format(therapyWeekBoundaries.end)
    }

    private fun getTherapyPlanStartDateCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = therapyPlanStartDate
        return calendar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation closes this screen, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the container first keeps repeated loads, one per onResume, from stacking duplicate
     * rows.
     */
    override fun populateData(data: List<ActivityItemResultResponseData>) {
        findViewById<LinearLayout>(R.id.dailyStepsContainer).removeAllViews()
        // This local shadows the property from the intent, so the counter ends up showing the sum
        // of the delivered days. An empty list binds a progress of 0.
        var accumulatedSteps: Long = 0
        data.forEach {
            val itemView = WeeklyReviewItemView(this)
            it.attributes.submissionDate
            accumulatedSteps += it.attributes.steps
            // Time is the presenter's STEPS_TO_TIME result divided by 60, and distance is its
            // STEPS_TO_DISTANCE result divided by 1000.
            itemView.bindData(
                submissionDate = it.attributes.submissionDate,
                steps = it.attributes.steps,
                time = presenter.parseSteps(it.attributes.steps, ConversionRulesAttributeType.STEPS_TO_TIME)/60,
                distance = presenter.parseSteps(it.attributes.steps, ConversionRulesAttributeType.STEPS_TO_DISTANCE)/1000
            )
            findViewById<LinearLayout>(R.id.dailyStepsContainer).addView(itemView)
        }
        findViewById<StepsGoalCounterView>(R.id.stepsGoalCounterView)
            .bindData(stepsGoalCounter = StepsGoalCounter(progress = accumulatedSteps, goal = this.stepsGoal))
    }
}
