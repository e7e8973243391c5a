/*
 * Extension helpers that convert between Date or epoch millis and text. One ISO-like pattern with
 * a numeric offset is always rendered in UTC, one day-first display format uses the default zone,
 * and one parser turns the ISO-like text back into a Date.
 */
package com.valnetro.android.patient.text

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Date.getISOOffsetDateTimeTextAsUTC(): String {
    val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    // Forcing UTC makes the offset always +0000; for example, epoch 0 formats as
    // 1970-01-01T00:00:00+0000.
    dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")

    return dateFormatGmt.format(this)
}

fun Long.getISOOffsetDateTimeTextAsUTC(): String {
    val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")

    return dateFormatGmt.format(Date(this))
}

fun Long.getMessagesFormattedDate(): String {
    // Uses the device's default time zone and locale, unlike the UTC helpers above.
    return SimpleDateFormat("dd.MM.yyyy | HH:mm").format(Date(this))
}

@Throws(ParseException::class)
fun String.getDateFromUTC(): Date {
    // Parsing reads the offset written in the text, so the default zone does not shift the result;
    // text that does not start with this pattern throws ParseException.
    val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    return dateFormat.parse(this)
}
