/*
 * JSON entry pairing an id and type with one video's attributes object.
 */
package com.valnetro.android.patient.betterin.data

import com.google.gson.annotations.SerializedName

data class BetterInVideoWrapper(
    val id: String,
    val type: String,
    @SerializedName("attributes")
    val video: BetterInVideoItem
)
