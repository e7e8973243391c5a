/*
 * Gson reads a list of step results from the top-level data key.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemResultResponse(
    @SerializedName("data")
    val data: List<ActivityItemResultResponseData>
)
