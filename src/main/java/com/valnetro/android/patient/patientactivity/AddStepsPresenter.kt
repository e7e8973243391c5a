/*
 * Converts typed values between steps, time and distance, and posts a steps count as an activity
 * result. applyConversionRules parses the text, scales it, applies the stored linear rule for the
 * chosen direction, scales the result back and passes it to the View. postData builds a payload
 * stamped at local noon as UTC text and posts it on an io thread, reporting back on the main
 * thread. Every post joins one CompositeDisposable, so onDestroy should come last; RxJava disposes
 * anything added after that at once.
 */
package com.valnetro.android.patient.patientactivity

import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.DISTANCE_TO_STEPS
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.DISTANCE_TO_TIME
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_DISTANCE
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_TIME
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.TIME_TO_DISTANCE
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.TIME_TO_STEPS
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class AddStepsPresenter(
    val view: AddStepsPresenter.View,
    private val conversionRuleDao: ConversionRuleDao,
    private val applicationDataSource: PatientDataSource,
    private val activityTaskId: Long
) {

    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * The lazy delegate reads rules from the DAO once, on the first conversion, and reuses that
     * list; later DAO changes are not seen here.
     */
    private val conversionRuleRows by lazy { conversionRuleDao.getAll() }

    /**
     * Empty or non-numeric text also throws NumberFormatException, so it gets the same "Number too
     * big" message.
     */
    fun applyConversionRules(type: ConversionRulesAttributeType, valueToConvertString: String) {
        val valueToConvertAsLong: Long
        try {
            valueToConvertAsLong = valueToConvertString.toLong()
        } catch (e: NumberFormatException) {
            view.showError(type, "Number too big")
            return
        }
        // Values from Int.MAX_VALUE - 1 upward are rejected before scaling, while negative numbers
        // pass through.
        if (valueToConvertAsLong >= Int.MAX_VALUE - 1) {
            view.showError(type, "Number too big")
            return
        }

        // A new ConversionRules is built on each call around the cached rows, and the direction's
        // string value picks the rule.
        val convertedValueAsInt = ConversionRules(conversionRuleRows)
            .applyFormula(standardizedInput(type, valueToConvertAsLong), type.value)

        view.populateConversion(type, standardizedOutput(type, convertedValueAsInt))
    }

    /**
     * Example: TIME_TO_STEPS with 5 gives 300 before the formula, and DISTANCE_TO_STEPS with 2
     * gives 2000.
     */
    private fun standardizedInput(type: ConversionRulesAttributeType, value: Long): Long {
        return value * when (type) {
            TIME_TO_STEPS, TIME_TO_DISTANCE -> 60
            DISTANCE_TO_STEPS, DISTANCE_TO_TIME -> 1000
            else -> 1
        }
    }

    /**
     * Integer division truncates, so STEPS_TO_TIME with a formula result of 359 shows 5, and
     * STEPS_TO_DISTANCE with 2500 shows 2.
     */
    private fun standardizedOutput(type: ConversionRulesAttributeType, value: Int): Int {
        return value / when (type) {
            STEPS_TO_TIME, DISTANCE_TO_TIME -> 60
            STEPS_TO_DISTANCE, TIME_TO_DISTANCE -> 1000
            else -> 1
        }
    }

    /**
     * Noon on the picked calendar day, in local time, is what gets formatted as UTC text.
     */
    fun postData(dateSelected: Calendar, steps: Long, callback: () -> Unit) {
        val localNoonDateInUTC = getCalendarAtNoon(dateSelected).time.getISOOffsetDateTimeTextAsUTC()

        postWith(
            generatePayload(
                steps = steps,
                date = localNoonDateInUTC
            ),
            callback
        )
    }

    /**
     * With no date, generatePayload's default stamps today at local noon.
     */
    fun postData(steps: Long, callback: () -> Unit) {
        postWith(generatePayload(steps = steps), callback)
    }

    /**
     * On success the View is told first and then the callback runs; on failure only
     * showSubmissionError is called.
     */
    private fun postWith(payload: ActivityTaskResultRequestBody, callback: () -> Unit) {
        compositeDisposable
            .add(
                applicationDataSource.postActivityItemResults(
                    activityTaskId,
                    payload
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view.showSuccess()
                            callback()
                        },
                        { throwable: Throwable ->
                            view.showSubmissionError(throwable)
                        }
                    )
            )
    }

    private fun generatePayload(
        steps: Long,
        date: String = getCalendarAtNoon().time.getISOOffsetDateTimeTextAsUTC()
    ): ActivityTaskResultRequestBody {
        return ActivityTaskResultRequestBody(
            data = ActivityTaskResultRequestBodyData(
                type = "activity_item_result",
                attributes = ActivityTaskResultRequestBodyAttributes(
                    submissionTime = date,
                    steps = steps
                )
            )
        )
    }

    /**
     * Copies year, month and day of month from the given calendar (the current time by default)
     * into a new Calendar set to 12:00. That set call leaves seconds and milliseconds at the
     * current time's values.
     */
    private fun getCalendarAtNoon(dateSelected: Calendar = Calendar.getInstance()): Calendar {
        val dayOfYear = dateSelected.get(Calendar.YEAR)
        val dayOfMonth = dateSelected.get(Calendar.MONTH)
        val dayOfWeek = dateSelected.get(Calendar.DAY_OF_MONTH)

        return Calendar.getInstance().apply {
            set(dayOfYear, dayOfMonth, dayOfWeek, 12, 0)
        }
    }

    /**
     * Disposing cancels pending posts, so their View calls and callbacks no longer fire.
     */
    fun onDestroy() = compositeDisposable.dispose()

    /**
     * Conversion results arrive on the caller's thread, while submission results arrive on the
     * Android main thread.
     */
    interface View {
        fun showError(type: ConversionRulesAttributeType, error: String)
        fun populateConversion(conversionType: ConversionRulesAttributeType, value: Int)
        fun showSubmissionError(throwable: Throwable)
        fun showSuccess()
    }
}
