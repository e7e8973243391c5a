/*
 * Screen where a patient records steps for one activity task. The intent built by intent() fixes
 * the mode, the task id and an optional week start. Injection fills the DAO and data source that
 * the lazily built presenter needs, so the presenter must not be touched before onCreate injects
 * them. Each of the three inputs, while focused, asks the presenter to convert its text into the
 * other two units, and populateConversion and showError write the results back. Save parses only
 * the steps field and hands it to the presenter, together with the chosen day in weekly mode; the
 * presenter's success callback then closes the screen.
 */
package com.valnetro.android.patient.patientactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.DISTANCE_TO_STEPS
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.DISTANCE_TO_TIME
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_DISTANCE
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_TIME
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.TIME_TO_DISTANCE
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.TIME_TO_STEPS
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

/**
 * Enters steps for one activity task, either for today (DAILY) or for a chosen day of a therapy
 * week (WEEKLY). Minutes and kilometres typed instead of steps are converted by the stored rules.
 */
class AddStepsActivity : AppCompatActivity(), AddStepsPresenter.View {

    enum class Type { DAILY, WEEKLY }

    @Inject
    lateinit var conversionRuleDao: ConversionRuleDao
    @Inject
    lateinit var applicationDataSource: PatientDataSource

    /**
     * The cast is non-null, so an intent without EXTRA_TYPE throws on first use; intent() always
     * sets it.
     */
    private val type: Type by lazy { intent.getSerializableExtra(EXTRA_TYPE) as Type }
    private val taskId: Long by lazy { intent.getLongExtra(EXTRA_TASK_ID, -1) }

    private val presenter: AddStepsPresenter by lazy {
        AddStepsPresenter(this, conversionRuleDao, applicationDataSource, taskId)
    }

    /** The seven days of the week that starts at the intent's week start (WEEKLY only). */
    private val weekDays: List<Calendar> by lazy {
        (0 until TherapyWeekStartEnd.THERAPY_WEEK_LENGTH).map { offset ->
            Calendar.getInstance().apply {
                // Without EXTRA_WEEK_START the week starts now. Adding days rolls over month ends,
                // so a start on day 30 of a 30-day month plus offset 2 gives day 2 of the next
                // month.
                timeInMillis = intent.getLongExtra(EXTRA_WEEK_START, System.currentTimeMillis())
                add(Calendar.DAY_OF_MONTH, offset)
            }
        }
    }

    private val stepsInput: EditText by lazy { findViewById<EditText>(R.id.stepsInput) }
    private val minutesInput: EditText by lazy { findViewById<EditText>(R.id.minutesInput) }
    private val distanceInput: EditText by lazy { findViewById<EditText>(R.id.distanceInput) }

    /** Set while a converted value is written, so that writing it does not convert again. */
    private var populating = false

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_TASK_ID = "EXTRA_TASK_ID"
        private const val EXTRA_WEEK_START = "EXTRA_WEEK_START"

        fun intent(context: Context, type: Type, taskId: Long, weekStartMillis: Long? = null): Intent {
            val intent = Intent(context, AddStepsActivity::class.java)
            // The enum is stored as a Serializable, which the lazy type property reads back with
            // getSerializableExtra.
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_TASK_ID, taskId)
            // The week start is stored only when given; without it, weekDays falls back to the
            // current time.
            weekStartMillis?.let { intent.putExtra(EXTRA_WEEK_START, it) }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first and injection follows. Injection must run before any text
        // listener or click reaches the lazy presenter, which reads the injected fields when it is
        // first built.
        setContentView(R.layout.activity_add_steps)
        (application as PatientApplication).applicationComponent.inject(this)

        title = getString(R.string.steps_count_hint)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val daySelector = findViewById<Spinner>(R.id.daySelector)
        if (type == Type.WEEKLY) {
            // The spinner labels come from weekDays in the same order, so the selected position
            // later indexes the matching Calendar.
            val format = SimpleDateFormat("EEEE, d MMM", resources.configuration.locale)
            daySelector.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                    weekDays.map { format.format(it.time) })
            daySelector.visibility = View.VISIBLE
        } else {
            daySelector.visibility = View.GONE
        }

        // Each input converts into the other two units; for example, steps convert to minutes and
        // to kilometres.
        convertOnInput(stepsInput, STEPS_TO_TIME, STEPS_TO_DISTANCE)
        convertOnInput(minutesInput, TIME_TO_STEPS, TIME_TO_DISTANCE)
        convertOnInput(distanceInput, DISTANCE_TO_STEPS, DISTANCE_TO_TIME)

        findViewById<Button>(R.id.saveStepsButton).setOnClickListener {
            // Only the steps field is saved. Empty or non-numeric text, such as 12.5, gives null
            // and shows an error instead of sending a request.
            val steps = stepsInput.text.toString().toLongOrNull()
            if (steps == null) {
                stepsInput.error = getString(R.string.add_steps_error_empty)
                return@setOnClickListener
            }
            // Disabling the button stops duplicate posts; only showSubmissionError turns it back
            // on.
            it.isEnabled = false
            if (type == Type.WEEKLY) {
                presenter.postData(weekDays[daySelector.selectedItemPosition], steps) { finish() }
            } else {
                presenter.postData(steps) { finish() }
            }
        }
    }

    private fun convertOnInput(input: EditText, vararg types: ConversionRulesAttributeType) {
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Skips text that is blank, and text changed while the field lacks focus, as when
                // populateConversion writes into an unfocused field.
                if (populating || !input.hasFocus() || s.isNullOrBlank()) return
                types.forEach { presenter.applyConversionRules(it, s.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Maps a conversion type to its source field, which is where errors for that type are shown.
     */
    private fun inputOf(type: ConversionRulesAttributeType): EditText = when (type) {
        STEPS_TO_TIME, STEPS_TO_DISTANCE -> stepsInput
        TIME_TO_STEPS, TIME_TO_DISTANCE -> minutesInput
        DISTANCE_TO_STEPS, DISTANCE_TO_TIME -> distanceInput
    }

    override fun showError(type: ConversionRulesAttributeType, error: String) {
        inputOf(type).error = error
    }

    override fun populateConversion(conversionType: ConversionRulesAttributeType, value: Int) {
        // Unlike inputOf, this picks the destination field: for example, STEPS_TO_TIME writes into
        // minutesInput.
        val target = when (conversionType) {
            TIME_TO_STEPS, DISTANCE_TO_STEPS -> stepsInput
            STEPS_TO_TIME, DISTANCE_TO_TIME -> minutesInput
            STEPS_TO_DISTANCE, TIME_TO_DISTANCE -> distanceInput
        }
        populating = true
        target.setText(value.toString())
        populating = false
    }

    override fun showSubmissionError(throwable: Throwable) {
        findViewById<Button>(R.id.saveStepsButton).isEnabled = true
        // An IOException is reported as a connection problem, and any other error as unexpected.
        AlertDialog.Builder(this)
                .setMessage(if (throwable is IOException) R.string.error_message_network_connection
                            else R.string.error_message_unexpected)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun showSuccess() {
        Toast.makeText(this, R.string.add_steps_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the event is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
