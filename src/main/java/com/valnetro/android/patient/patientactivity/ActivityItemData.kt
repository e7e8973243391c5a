package com.valnetro.android.patient.patientactivity

import java.util.Calendar

/**
 * Mutates the caller's Calendar in place, so pass a clone if the start date is reused. Example:
 * start Jan 1, week 2 gives Jan 8 to Jan 14.
 */
fun calculateTherapyWeekBoundaries(therapyPlanStartDate : Calendar, weekNumber: Int) : TherapyWeekStartEnd {
    // if we consider therapy start date as T (which is day 1) then week N=1 covers [T ... T+6], both ends inclusive
    // therapy plan start date - startOfWeek, startOfWeek + 6 days - endOfWeek

    // week numbers start at 1, so week 1 begins on the start date itself
    therapyPlanStartDate.add(Calendar.WEEK_OF_YEAR, weekNumber -1)
    val startOfWeek = therapyPlanStartDate.time
    // therapyPlanStartDate is modified in place; startOfWeek keeps its own Date copy
    therapyPlanStartDate.add(Calendar.DAY_OF_MONTH, 6)
    val endOfWeek = therapyPlanStartDate.time

    return TherapyWeekStartEnd(startOfWeek, endOfWeek)
}
