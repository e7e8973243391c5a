/*
 * Task attributes read by Gson: an id, a week number and the submitted step count.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemTaskAttrs(
    @SerializedName("id")
    val id: Int,
    @SerializedName("week_number")
    val weekNumber: Int,
    @SerializedName("steps_submitted")
    val stepsSubmitted: Long
)
