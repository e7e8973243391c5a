/*
 * Evaluates value * slope + intercept with the first row whose type matches, rounded to the
 * nearest Int.
 */
package com.valnetro.android.patient.patientactivity

import kotlin.math.roundToInt

class ConversionRules(private val conversionRuleRows: List<ConversionRuleRow>) {
    /**
     * first throws NoSuchElementException when no row matches. For example, slope 0.5 and
     * intercept 3 turn value 10 into 8.
     */
    fun applyFormula(value: Long, type: String): Int {
        return conversionRuleRows.first { it.type == type }.let {
            (value * (it.slope) + it.intercept).roundToInt()
        }
    }
}
