/*
 * Plan week metadata: id, feedback flag, start and end dates, week number, and a mutable task
 * summary list that holders can change in place.
 */
package com.valnetro.android.patient.domain.repository

import com.valnetro.android.patient.data.ActivityItemTasksSummary

import java.util.Date

class PlanModelMeta(val therapyPlanId: Long,
                    val therapyPlanHasFeedback: Boolean,
                    val therapyPlanWeekStartDate: Date,
                    val therapyPlanWeekEndDate: Date,
                    val activityItemTasks: MutableList<ActivityItemTasksSummary>,
                    val weekNumber: Int)
