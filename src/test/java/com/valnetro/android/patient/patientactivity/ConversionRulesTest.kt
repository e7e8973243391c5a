/*
 * Tests ConversionRules and AddStepsPresenter with fixed rule rows and no database.
 * ConversionRules finds the rule whose type matches the given string and returns slope × value +
 * intercept, rounded. The presenter is given a fake view that records each callback as a string
 * and a DAO that returns the same rows. It converts steps to time and distance, shows them in
 * whole minutes and kilometres, and reports "Number too big" for input it cannot take.
 */
package com.valnetro.android.patient.patientactivity

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_DISTANCE
import com.valnetro.android.patient.patientactivity.ConversionRulesAttributeType.STEPS_TO_TIME
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversionRulesTest {
    /**
     * Each row has an id, a slope, an intercept and a type string; only time-to-steps has a
     * non-zero intercept.
     */
    private val rows = listOf(
        ConversionRuleRow(1, 0.75f, 0f, "steps-to-distance"),
        ConversionRuleRow(2, 0.5f, 0f, "steps-to-time"),
        ConversionRuleRow(3, 2f, 10f, "time-to-steps"))

    @Test fun formulaIsSlopeTimesValuePlusInterceptRoundedForTheRuleOfThatType() {
        val rules = ConversionRules(rows)
        // 1000 × 0.75 + 0 = 750.
        assertEquals(750, rules.applyFormula(1000, "steps-to-distance"))
        assertEquals(2, rules.applyFormula(3, "steps-to-time")) // 1.5 rounds up
        // 60 × 2 + 10 = 130.
        assertEquals(130, rules.applyFormula(60, "time-to-steps"))
        // With no row of that type the lookup throws NoSuchElementException and does not return a
        // default.
        assertThrows(NoSuchElementException::class.java) { rules.applyFormula(1, "distance-to-steps") }
    }

    @Test fun stepsAreShownInWholeMinutesAndKilometresAndOverlongInputIsRefused() {
        val shown = mutableListOf<String>()
        // Records each view callback as text, so a single list comparison checks both the order
        // and the values.
        val view = object : AddStepsPresenter.View {
            override fun showError(type: ConversionRulesAttributeType, error: String) { shown += "$type: $error" }
            override fun populateConversion(conversionType: ConversionRulesAttributeType, value: Int) { shown += "$conversionType $value" }
            override fun showSubmissionError(throwable: Throwable) = Unit
            override fun showSuccess() = Unit
        }
        val dao = object : ConversionRuleDao {
            override fun getAll() = rows
            override fun insertOrReplaceAll(vararg conversionRuleRows: ConversionRuleRow) = Unit
            override fun delete(conversionRuleRow: ConversionRuleRow) = Unit
        }
        val presenter = AddStepsPresenter(view, dao, PatientApplication.instance.applicationComponent.patientRemoteDataSource(), 1)
        // The 1000 s show as 16 whole minutes (16.67 truncated).
        presenter.applyConversionRules(STEPS_TO_TIME, "2000")     // 1000 s
        // The 1500 m show as 1 whole kilometre.
        presenter.applyConversionRules(STEPS_TO_DISTANCE, "2000") // 1500 m
        // This value parses as an Int, yet the presenter still refuses it as too big.
        presenter.applyConversionRules(STEPS_TO_TIME, "${Int.MAX_VALUE - 1}")
        // Twenty digits fit neither Int nor Long, and the input is refused with the same message.
        presenter.applyConversionRules(STEPS_TO_TIME, "99999999999999999999")
        assertEquals(listOf("STEPS_TO_TIME 16", "STEPS_TO_DISTANCE 1",
            "STEPS_TO_TIME: Number too big", "STEPS_TO_TIME: Number too big"), shown)
    }
}
