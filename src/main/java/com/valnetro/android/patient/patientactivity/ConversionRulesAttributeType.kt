/*
 * Names the six conversion directions. Each value string must equal some row's type, or
 * ConversionRules.applyFormula throws.
 */
package com.valnetro.android.patient.patientactivity

enum class ConversionRulesAttributeType(val value: String) {
    STEPS_TO_DISTANCE("steps-to-distance"),
    TIME_TO_DISTANCE("time-to-distance"),
    STEPS_TO_TIME("steps-to-time"),
    DISTANCE_TO_TIME("distance-to-time"),
    DISTANCE_TO_STEPS("distance-to-steps"),
    TIME_TO_STEPS("time-to-steps")
}
