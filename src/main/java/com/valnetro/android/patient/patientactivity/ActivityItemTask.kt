/*
 * A task read by Gson: a numeric id plus its attributes object.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemTask(
    @SerializedName("id")
    val id: Long,
    @SerializedName("attributes")
    val attributes: ActivityItemTaskAttrs
)
