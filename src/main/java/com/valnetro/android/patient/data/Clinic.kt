package com.valnetro.android.patient.data

import com.google.gson.annotations.SerializedName

// Clinic entity
data class Clinic(
    val uuid: String,
    val title: String,
    @SerializedName("brand_color") val brandColor: String,
    @SerializedName("logo_url") val logoUrl: String,
    val version: Int,
    @SerializedName("better_in") val betterIn: Boolean
)
