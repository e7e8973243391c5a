/*
 * Builds display strings for exercise and training screens from resources, the injected version
 * and password-length values, and the locale from LocaleProvider. Durations arrive in seconds and
 * are shown either as zero-padded mm:ss or as plural resources, switching from seconds to whole
 * minutes at 60. Minutes are floored, never rounded. Weekday and month names use the system locale
 * after LocaleProvider adjusts it, while ISO timestamps are always rendered in UTC. Coloured
 * counters are written as HTML and converted into styled text.
 */
package com.valnetro.android.patient.text

import android.content.Context
import android.os.Build
import android.text.Html
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.locale.LocaleProvider
import com.valnetro.android.patient.data.ExerciseConfig
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class StringFormatter(
    private val context: Context,
    private val versionName: String,
    private val versionCode: Int,
    private val minPasswordLength: Int,
    private val maxPasswordLength: Int,
    private val localeProvider: LocaleProvider
) {

    /**
     * Converts to millis before formatting; for example, 75 s becomes 75000 ms, shown as "01:15".
     */
    fun formatSecondsToMinSec(durationSeconds: Long): String {
        return formatMillisToMinSec(durationSeconds * 1000)
    }

    /**
     * @param durationMillis Duration of a counter.
     * @return Formatted time value for the duration.
     */
    private fun formatMillisToMinSec(durationMillis: Long): String {
        // Durations below one second are shown as zero
        if (durationMillis < TimeUnit.SECONDS.toMillis(1)) {
            return TEXT_ZERO_MIN_SEC
        }

        // Minutes are truncated and the leftover seconds are taken from the remainder; for
        // example, 3725000 ms gives 62 minutes and 5 seconds, shown as "62:05", because there is
        // no hour field.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) -
                  TimeUnit.MINUTES.toSeconds(minutes)
        return with(DecimalFormat("##")) {
            // Pads single digits to two, so 5 seconds prints as "05".
            minimumIntegerDigits = 2
            String.format("%1\$s:%2\$s", format(minutes), format(seconds))
        }
    }

    fun getTotalExerciseCountAndDurationText(totalExerciseCount: Int, totalExerciseDurationSeconds: Long): String {
        // Below 60 s the raw seconds go to the seconds plural; otherwise seconds are floored to
        // whole minutes. For example, 59 s stays 59 seconds, while 150 s becomes 2 minutes.
        return if (totalExerciseDurationSeconds < TimeUnit.MINUTES.toSeconds(1))
            getTotalExerciseCountAndDurationSecondText(totalExerciseCount, totalExerciseDurationSeconds.toInt())
        else
            getTotalExerciseCountAndDurationMinuteText(totalExerciseCount, (Math.floor(totalExerciseDurationSeconds.toDouble() / TimeUnit.MINUTES.toSeconds(1))).toInt())
    }

    /**
     * Joins the exercise-count plural and the minute plural with " / ". Each quantity is passed
     * twice: once to pick the plural form and once as the format argument.
     */
    private fun getTotalExerciseCountAndDurationMinuteText(totalExerciseCount: Int, totalExerciseDurationMinute: Int): String {
        return String.format(
            "%1\$s / %2\$s",
            context.resources.getQuantityString(R.plurals.subtitle_exercise_count, totalExerciseCount, totalExerciseCount),
            context.resources.getQuantityString(R.plurals.subtitle_exercise_minute, totalExerciseDurationMinute, totalExerciseDurationMinute)
        )
    }

    /**
     * Same layout as the minute variant, with the seconds plural as the second half.
     */
    private fun getTotalExerciseCountAndDurationSecondText(totalExerciseCount: Int, totalExerciseDurationSecond: Int): String {
        return String.format(
            "%1\$s / %2\$s",
            context.resources.getQuantityString(R.plurals.subtitle_exercise_count, totalExerciseCount, totalExerciseCount),
            context.resources.getQuantityString(R.plurals.subtitle_exercise_second, totalExerciseDurationSecond, totalExerciseDurationSecond)
        )
    }

    fun getFeedbackEmailSubject(): String {
        return String.format(
            "%1\$s - %2\$s",
            context.getString(R.string.label_feedback),
            context.getString(R.string.app_name)
        )
    }

    /**
     * The leading blank lines leave room for the user's message above a "--" separator, followed
     * by the app name, then the version name and version code in parentheses.
     */
    fun getFeedbackEmailBody(): String {
        return String.format(
            "\n\n\n\n\n\n\n\n--\n%1\$s %2\$s (%3\$s)",
            context.getString(R.string.app_name),
            versionName,
            versionCode
        )
    }

    /**
     * Passes the injected min and then max limits as the resource's two format arguments.
     */
    fun getPasswordLengthErrorMessage(): String {
        return context.getString(
            R.string.error_message_password_length,
            minPasswordLength,
            maxPasswordLength
        )
    }

    /**
     * @return "2x5" for showing on trainer screen as exercise preview in the format "setCount x repetitionsCount"
     */
    fun getSetsAndRepetitionsTextForExercisePreview(exerciseConfig: ExerciseConfig?): String {
        // A null config yields an empty string, so the preview shows nothing.
        if (exerciseConfig == null) {
            return ""
        }

        return "${exerciseConfig.setsCount}x${exerciseConfig.repetitionsCount}"
    }

    /**
     * @return Short seconds text below one minute, otherwise short whole minutes text, for the exercise preview
     */
    fun getDurationTextForExercisePreview(durationSecond: Long): String {
        // Uses the short plural forms; for example, 45 picks the seconds form with 45, and 130
        // picks the minutes form with 2.
        return if (durationSecond < 60) {
            context.resources.getQuantityString(R.plurals.label_seconds_short, durationSecond.toInt(), durationSecond.toInt())
        } else {
            context.resources.getQuantityString(R.plurals.label_minutes_short, Math.floor(durationSecond / 60.toDouble()).toInt(), Math.floor(durationSecond / 60.toDouble()).toInt())
        }
    }

    /**
     * @return "5 min" (or "30 sec" below one minute) for the Exercise Day Card View, from durationSecond value in seconds
     */
    fun getDurationTextForExerciseDayCardView(durationSecond: Long): String {
        // Units are literal text here, not resources; for example, 30 gives "30 sec" and 300 gives
        // "5 min".
        return if (durationSecond < 60) {
            "$durationSecond sec"
        } else {
            getDurationTextAsMinutesInternal(durationSecond, "min")
        }
    }

    private fun getDurationTextAsMinutesInternal(durationSecond: Long, formatString: String): String {
        // Non-positive input prints zero; otherwise seconds are floored to minutes, so 119 gives
        // "1 min".
        return if (durationSecond <= 0)
            "0 $formatString"
        else
            "${Math.floor(durationSecond / 60.toDouble()).toInt()} $formatString"
    }

    fun getFullDayNameInWeek(date: Date): String {
        // "EEEE" gives the full weekday name in the adjusted locale; "E" below gives the
        // abbreviated one.
        return SimpleDateFormat("EEEE", getLocaleExcludingUnsupportedChinese()).format(date)
    }

    fun getShortDayNameInWeek(date: Date): String {
        return SimpleDateFormat("E", getLocaleExcludingUnsupportedChinese()).format(date)
    }

    /**
     * Produces the same text as the Date extension in StringExtensions: UTC with offset +0000.
     */
    fun getISOOffsetDateTimeTextAsUTC(date: Date): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")

        return isoFormat.format(date)
    }

    fun getSetsPauseText(pauseTimeSecond: Int): String {
        return context.getString(R.string.label_sets_pause, pauseTimeSecond)
    }

    fun getTrainingWeekTermText(startTrainingWeekDate: Date, endTrainingWeekDate: Date): String {
        // The pattern is read from resources, so it can differ per language. Both dates share one
        // formatter and are joined with " - ".
        val dateFormat = SimpleDateFormat(
            context.getString(R.string.date_format_month_day),
            getLocaleExcludingUnsupportedChinese()
        )
        return dateFormat.format(startTrainingWeekDate) + " - " + dateFormat.format(endTrainingWeekDate)
    }

    private fun getLocaleExcludingUnsupportedChinese(): Locale {
        // Reads the JVM default locale on every call, so a change to it affects the next formatted
        // name or date.
        val systemLocale = Locale.getDefault()
        return localeProvider.getLocaleExcludingUnsupportedChinese(systemLocale)
    }

    fun getSetNumberTextAsMarkup(setNumber: String, totalSetNumber: String): CharSequence {
        // The current set and the "/total" part get different colours. Both arguments are inserted
        // unescaped, so they must not contain HTML markup.
        return getCharSequenceFromHtml(
            "<font color=\"#6170EB\">$setNumber</font>" +
                    "<font color=\"#BEC0CF\">/$totalSetNumber</font>"
        )
    }

    fun getProgressOfExercise(currentExerciseNumber: Int, totalExerciseCount: Int): CharSequence {
        // Only the current number is bold black; the slash and total keep the TextView's own
        // style.
        return getCharSequenceFromHtml(
            "<font color=\"#000000\"><b>$currentExerciseNumber</b></font>/$totalExerciseCount"
        )
    }

    private fun getCharSequenceFromHtml(htmlString: String): CharSequence {
        // API 24 and later use the overload with flags; older versions fall back to the
        // one-argument call, which behaves like legacy mode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlString)
        }
    }

    companion object {
        /**
         * Returned for any duration under one second.
         */
        const val TEXT_ZERO_MIN_SEC: String = "00:00"
        const val TEXT_ZERO_HOUR_MIN_SEC: String = "00:00:00"
    }

}
