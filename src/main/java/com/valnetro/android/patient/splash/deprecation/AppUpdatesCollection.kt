package com.valnetro.android.patient.splash.deprecation

import com.google.gson.annotations.SerializedName

/**
 * AppUpdatesCollection class:
 * - Contains collection of app updates,
 *   which is sent from backend
 */
data class AppUpdatesCollection(
    @SerializedName("app_updates") val appUpdateList: List<AppUpdate>
)
