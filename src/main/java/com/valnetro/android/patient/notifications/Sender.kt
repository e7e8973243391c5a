/*
 * Gson model of the payload's sender object, exposing its name.
 */
package com.valnetro.android.patient.notifications

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("name")
    val name: String
)
