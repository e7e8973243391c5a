/*
 * One result entry: Gson reads id and type as strings and nests the step attributes beneath them.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemResultResponseData(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: ActivityItemResultAttributes
)
