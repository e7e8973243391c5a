/*
 * Sent attributes: the step count plus a submission time already formatted as text.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityTaskResultRequestBodyAttributes(
    @SerializedName("submission_time")
    val submissionTime: String,
    @SerializedName("steps")
    val steps: Long
)
