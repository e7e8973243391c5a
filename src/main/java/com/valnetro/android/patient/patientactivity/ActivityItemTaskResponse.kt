/*
 * Gson reads a single task, not a list, from the top-level data key.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemTaskResponse(
    @SerializedName("data")
    val data: ActivityItemTask
)
