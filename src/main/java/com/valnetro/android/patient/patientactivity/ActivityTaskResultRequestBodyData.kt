/*
 * Pairs a caller-chosen type string with the step attributes, which Gson writes under the
 * attributes key.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityTaskResultRequestBodyData(
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: ActivityTaskResultRequestBodyAttributes
)
