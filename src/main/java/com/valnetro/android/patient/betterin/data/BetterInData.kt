/*
 * JSON data entry pairing an id and type with the BetterIn attributes object.
 */
package com.valnetro.android.patient.betterin.data

import com.google.gson.annotations.SerializedName

data class BetterInData(
    val id: String,
    val type: String,
    @SerializedName("attributes")
    val betterIn: BetterIn
)
