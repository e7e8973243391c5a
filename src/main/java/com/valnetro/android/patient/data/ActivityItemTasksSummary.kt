/*
 * Holds an id with weekly and daily step goals, mapped by Gson from snake_case keys.
 */
package com.valnetro.android.patient.data

import com.google.gson.annotations.SerializedName

data class ActivityItemTasksSummary(
    val id: Long,
    @SerializedName("steps_goal_weekly") val stepsGoalWeekly: Long,
    @SerializedName("steps_goal_daily") val stepsGoalDaily: Long
)
