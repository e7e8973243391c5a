/*
 * Answers day, week and month questions about dates using Calendar in the default time zone, and
 * builds week lists. Comparisons read Calendar fields rather than raw millisecond differences. The
 * past and future checks and the week list first reset dates to midnight through the shared
 * clearTime step.
 */
package com.valnetro.android.patient.core.date

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Provides convenience methods for date processing.
 *
 */
class DateHelper {

    fun getNow(): Date {
        return Date();
    }

    /**
     * Moves the current moment back one calendar date and compares by day, so any time on that day
     * matches, not just a 24-hour window.
     */
    fun isYesterday(date: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)

        val yesterday = cal.time
        return isSameDay(yesterday, date)
    }

    fun isTomorrow(date: Date) : Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, 1)

        val tomorrow = cal.time
        return isSameDay(tomorrow, date)
    }

    fun isSameDay(d1: Date, d2: Date): Boolean {
        val cal = Calendar.getInstance()

        cal.time = d1
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)
        val day1 = cal.get(Calendar.DAY_OF_MONTH)

        cal.time = d2
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        val day2 = cal.get(Calendar.DAY_OF_MONTH)
        return year1 == year2 && month1 == month2 && day1 == day2
    }

    /**
     * Compares only the WEEK_OF_YEAR field of each date; the year is not consulted.
     */
    fun isSameWeek(d1: Date, d2: Date): Boolean {
        val cal = Calendar.getInstance()

        cal.time = d1
        val week1 = cal.get(Calendar.WEEK_OF_YEAR)

        cal.time = d2
        val week2 = cal.get(Calendar.WEEK_OF_YEAR)
        return week1 == week2
    }

    fun isSameMonth(d1: Date, d2: Date): Boolean {
        val cal = Calendar.getInstance()

        cal.time = d1
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)

        cal.time = d2
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        return year1 == year2 && month1 == month2
    }

    /**
     * The year decides first and the month only breaks ties: a date in month 1 of next year
     * against today in month 11 yields true.
     */
    fun isFutureMonth(date: Date, today: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.time = date
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)

        cal.time = today
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        return if (year1 > year2) {
            true
        } else if (year1 < year2) {
            false
        } else {
            month1 > month2
        }
    }

    /**
     * Mirrors isFutureMonth, so a date in the same month returns false from both.
     */
    fun isPastMonth(date: Date, today: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.time = date
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)

        cal.time = today
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        return if (year1 > year2) {
            false
        } else if (year1 < year2) {
            true
        } else {
            month1 < month2
        }
    }

    /**
     * Both sides are truncated to midnight, so two times on the same day give false here and in
     * isTargetDateFuture.
     */
    fun isTargetDatePast(targetDate: Date, startingPoint: Date): Boolean {
        return getTimeClearedDate(Locale.getDefault(), targetDate).time <
                getTimeClearedDate(Locale.getDefault(), startingPoint).time
    }

    fun isTargetDateFuture(targetDate: Date, startingPoint: Date): Boolean {
        return getTimeClearedDate(Locale.getDefault(), targetDate).time >
                getTimeClearedDate(Locale.getDefault(), startingPoint).time
    }

    fun getThisYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * Calendar.MONTH is zero-based, so January reads 0 and this returns 1.
     */
    fun getThisMonth(): Int {
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    fun getWeekDateList(locale: Locale, dateBelongingToTheWeek: Date): ArrayList<Date> {
        val weekDateList = Calendar.getInstance(locale)
        weekDateList.time = dateBelongingToTheWeek
        clearTime(weekDateList)
        // Moves to the locale's first weekday within the same week, for example Sunday or Monday
        // depending on the locale.
        weekDateList[Calendar.DAY_OF_WEEK] = weekDateList.firstDayOfWeek
        val dateList = ArrayList<Date>()

        // first date of the week
        dateList.add(weekDateList.time)
        // Calendar.DAY_OF_WEEK is the field constant 7, so this runs 6 times and gives 7
        // consecutive dates in total.
        for(index in 0 until Calendar.DAY_OF_WEEK - 1) {
            weekDateList.add(Calendar.DATE, 1)
            dateList.add(weekDateList.time)
        }
        return dateList
    }

    /**
     * The locale only chooses the calendar; the default time zone still decides where midnight
     * falls.
     */
    fun getTimeClearedDate(locale: Locale, date: Date): Date {
        val calendar = Calendar.getInstance(locale)
        calendar.time = date
        clearTime(calendar)
        return calendar.time
    }

    /**
     * Sets the hour and clears minute, second and millisecond to zero, leaving midnight of the
     * same day.
     */
    private fun clearTime(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
    }
}
