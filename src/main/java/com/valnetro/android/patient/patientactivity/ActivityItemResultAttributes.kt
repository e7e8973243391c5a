/*
 * Gson maps one step result's attributes here: steps counted, the week's steps goal, week number,
 * therapy plan id and a submission date kept as text.
 */
package com.valnetro.android.patient.patientactivity

import com.google.gson.annotations.SerializedName

data class ActivityItemResultAttributes(
    @SerializedName("single_therapy_plan_id")
    val singleTherapyPlanId: Long,
    @SerializedName("submission_date")
    val submissionDate: String,
    @SerializedName("week_number")
    val weekNumber: Int,
    @SerializedName("steps")
    val steps: Long,
    @SerializedName("steps_goal")
    val stepsGoal: Int
)
