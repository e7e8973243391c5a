/*
 * Models a therapy plan with exercise days, activity task summaries, dates, a week number and a
 * state string that isExecuting checks.
 */
package com.valnetro.android.patient.data

import java.util.Date

class TherapyPlan (

        var id: Long = 0,
        var exerciseDays: ArrayList<ExerciseDay>? = null,
        var activityItemTasks: MutableList<ActivityItemTasksSummary>? = ArrayList(),
        val feedback: Boolean,
        val startDate: Date,
        val endDate: Date,
        val weekNum: Int,
        val state: String
) {

    /**
     * The match is case-sensitive, so only the exact string "executing" returns true.
     */
    fun isExecuting(): Boolean {
        return state == "executing"
    }
}
