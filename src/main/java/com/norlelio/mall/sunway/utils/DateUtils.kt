/*
 * Extension helpers convert between OffsetDateTime, Date, LocalDate and LocalDateTime, and format
 * them as text. Every conversion that needs a zone uses the system default zone, and the nullable
 * Date conversions return null for a null receiver. The SimpleDateFormat-based formatters turn the
 * value into epoch millis first, so their output follows the default time zone rather than the
 * value's own offset. formatFromToTime separately turns 24-hour "HH:mm" strings into a 12-hour
 * range.
 */
package com.norlelio.mall.sunway.utils

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

val OffsetDateTime.formattedDateMonth: String
    get() {
        val dateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
        return dateFormat.format(this.toInstant().toEpochMilli())
    }

val OffsetDateTime.formattedRelativeDate: String
    get() {
        val now = OffsetDateTime.now()
        // abs makes past and future times read the same, e.g. both 3 hours ago and 3 hours ahead
        // give "3 hours".
        val duration = Duration.between(now, this).abs()

        return when {
            duration.seconds < 60 -> {
                if (duration.seconds <= 1) "${duration.seconds} second"
                else "${duration.seconds} seconds"
            }
            duration.toMinutes() < 60 -> {
                if (duration.toMinutes() <= 1) "${duration.toMinutes()} minute"
                else "${duration.toMinutes()} minutes"
            }
            duration.toHours() < 24 -> {
                if (duration.toHours() <= 1) "${duration.toHours()} hour"
                else "${duration.toHours()} hours"
            }
            duration.toDays() < 7 -> {
                if (duration.toDays() <= 1) "${duration.toDays()} day"
                else "${duration.toDays()} days"
            }
            // Weeks, months and years truncate: 29 days gives 4 weeks, 45 days gives 1 month
            // (45/30), and 400 days gives 1 year.
            duration.toDays() < 30 -> {
                val weeks = duration.toDays() / 7
                if (weeks <= 1) "$weeks week" else "$weeks weeks"
            }
            duration.toDays() < 365 -> {
                val months = duration.toDays() / 30
                if (months <= 1) "$months month" else "$months months"
            }
            else -> {
                val years = duration.toDays() / 365
                if (years <= 1) "$years year" else "$years years"
            }
        }
    }

fun OffsetDateTime.toString(pattern: String): String {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    return simpleDateFormat.format(this.toInstant().toEpochMilli())
}

fun OffsetDateTime.toDate(): Date {
    return Date.from(this.toInstant())
}

fun Date.toString(pattern: String): String {
    // Unlike the OffsetDateTime overload, this uses the device locale, so month and day names
    // follow the user's language.
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(this)
}

fun Date?.toLocalDate(): LocalDate? {
    return this?.toInstant()
        ?.atZone(ZoneId.systemDefault())
        ?.toLocalDate()
}

fun Date?.toLocalDateTime(): LocalDateTime? {
    return this?.toInstant()
        ?.atZone(ZoneId.systemDefault())
        ?.toLocalDateTime()
}

fun Date?.toOffsetDateTime(): OffsetDateTime? {
    return this?.toInstant()
        ?.atZone(ZoneId.systemDefault())
        ?.toOffsetDateTime()
}

fun LocalDate.toString(format: String): String {
    return this.format(DateTimeFormatter.ofPattern(format))
}

fun LocalDate.toDate(): Date {
    return Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
}

fun LocalDateTime.toDate(): Date {
    return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
}

fun formatFromToTime(startTime: String?, endTime: String?): String {
    if (startTime == null)
        return ""

    // Expects a 24-hour "HH:mm" prefix: the hour comes from indexes 0-1 and the minute from 3-4,
    // and a shorter string throws.
    var startHour = startTime.substring(0, 2).toInt()
    val startMinute = startTime.substring(3, 5)
    val startAmOrPm = if (startHour < 12) "am" else "pm"
    // Hours above 12 lose 12 only after am/pm is chosen, so "14:30" becomes "2:30pm" and "12:05"
    // stays "12:05pm".
    startHour = if (startHour > 12) startHour - 12 else startHour

    // With no end time only the start is returned, e.g. "09:00" gives "9:00am".
    if (endTime == null)
        return "$startHour:$startMinute$startAmOrPm"

    val endHour = endTime.substring(0, 2).toInt()
    val endAmOrPm = if (endHour < 12) "am" else "pm"
    val endMinute = endTime.substring(3, 5)

    val finalEndHour = if (endHour > 12) endHour - 12 else endHour

    return "$startHour:$startMinute$startAmOrPm - $finalEndHour:$endMinute$endAmOrPm"
}
