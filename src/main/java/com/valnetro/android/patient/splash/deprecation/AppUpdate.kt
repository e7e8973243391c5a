package com.valnetro.android.patient.splash.deprecation

import com.google.gson.annotations.SerializedName

/**
 * AppUpdate class:
 * - Contains information about current app update,
 *   which is sent from backend
 */
data class AppUpdate(
    @SerializedName("force") val force: Boolean,
    @SerializedName("build_max_number") val buildMaxNumber: Int,
    @SerializedName("message") val message: Message
)
