/*
 * Gson model for a rule's linear formula: slope and intercept, plus the type string that
 * ConversionRules matches against.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ConversionRuleAttributes(
    @SerializedName("slope") val slope: Float,
    @SerializedName("intercept") val intercept: Float,
    @SerializedName("type") val type: String
)
