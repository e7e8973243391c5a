/*
 * Pairs a therapy week's start and end dates and defines the week length as seven.
 */
package com.valnetro.android.patient.patientactivity

import java.util.Date

data class TherapyWeekStartEnd(val start: Date, val end: Date) {
    companion object {
        const val THERAPY_WEEK_LENGTH = 7
    }
}
