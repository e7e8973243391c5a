/*
 * Gson serializes this with the step result under a top-level data key.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityTaskResultRequestBody(
    @SerializedName("data")
    val data: ActivityTaskResultRequestBodyData
)
