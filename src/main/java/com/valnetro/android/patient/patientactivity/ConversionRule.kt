/*
 * Gson model for one conversion rule in the response's data list, with id, type and attributes
 * mapped from JSON keys.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ConversionRule(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: ConversionRuleAttributes
)
