/*
 * Gson root of the rules response, which ConversionRuleRow.createFromResponse flattens into rows.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ConversionRulesResponse(
    @SerializedName("data") val data: List<ConversionRule>
)
