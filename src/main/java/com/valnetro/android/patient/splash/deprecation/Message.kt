package com.valnetro.android.patient.splash.deprecation

import com.google.gson.annotations.SerializedName

/**
 * Message class:
 * - Contains app update messages for each language
 *   which is sent from backend
 */
data class Message(
    @SerializedName("en") val en: String,
    @SerializedName("de") val de: String
)
