/*
 * Checks DateHelper's week list and its same-day and same-week tests, plus
 * calculateTherapyWeekBoundaries. Every date is parsed and printed in one fixed US pattern, so
 * each expectation reads as a weekday, date and time.
 */
package com.valnetro.android.patient.core.date

import com.valnetro.android.patient.patientactivity.calculateTherapyWeekBoundaries
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateHelperTest {
    private val helper = DateHelper()
    private val format = SimpleDateFormat("EEE yyyy-MM-dd HH:mm", Locale.US)
    private fun at(text: String): Date = format.parse(text)!!
    private fun Calendar.text() = format.format(time)

    @Test fun weekListHasSevenMidnightsFromTheLocalesFirstDay() {
        // The German week starts on Monday. For a Sunday afternoon it therefore runs from the
        // Monday six days earlier to that Sunday, crossing the year end, and all seven entries are
        // midnights.
        val sunday = at("Sun 2027-01-03 15:30")
        assertEquals((28..31).map { "2026-12-$it" } + (1..3).map { "2027-01-0$it" },
            helper.getWeekDateList(Locale.GERMANY, sunday).map { SimpleDateFormat("yyyy-MM-dd").format(it) })
        // The US week starts on Sunday, so the same day opens its list and the following Saturday
        // closes it.
        val us = helper.getWeekDateList(Locale.US, sunday)
        assertEquals(listOf("Sun 2027-01-03 00:00", "Sat 2027-01-09 00:00"), listOf(us.first(), us.last()).map { format.format(it) })
    }

    @Test fun sameDayIgnoresTheTimeAndSameWeekTellsWeeksApart() {
        // The first and last minute of one day count as the same day. Two times one minute apart
        // across midnight do not.
        assertTrue(helper.isSameDay(at("Mon 2026-12-14 00:01"), at("Mon 2026-12-14 23:59")))
        assertFalse(helper.isSameDay(at("Mon 2026-12-14 23:59"), at("Tue 2026-12-15 00:00")))
        assertTrue(helper.isSameWeek(at("Tue 2026-12-15 08:00"), at("Thu 2026-12-17 20:00")))
        // Tuesday and Thursday of one week match. The same weekday seven days later does not.
        assertFalse(helper.isSameWeek(at("Tue 2026-12-15 08:00"), at("Tue 2026-12-22 08:00")))
    }

    @Test fun therapyWeekNRunsSevenDaysFromThePlanStartPlusNMinusOneWeeks() {
        val start = Calendar.getInstance().apply { time = at("Mon 2026-12-28 00:00") }
        // Week 2 gets a clone, so whatever the function does with its Calendar cannot move start
        // before week 1 is computed.
        val week2 = calculateTherapyWeekBoundaries(start.clone() as Calendar, 2)
        // Week n starts 7 x (n - 1) days after the plan start, and its end is midnight of its
        // seventh day. So from a Monday start, week 2 runs from day +7 to the Sunday at day +13.
        assertEquals("Mon 2027-01-04 00:00 - Sun 2027-01-10 00:00", format.format(week2.start) + " - " + format.format(week2.end))
        val week1 = calculateTherapyWeekBoundaries(start, 1)
        assertEquals("Mon 2026-12-28 00:00 - Sun 2027-01-03 00:00", format.format(week1.start) + " - " + format.format(week1.end))
    }
}
