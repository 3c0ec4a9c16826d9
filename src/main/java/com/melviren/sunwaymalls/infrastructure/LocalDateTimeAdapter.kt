/*
 * Moshi adapter carrying LocalDateTime as an ISO date and time joined by T, with no offset or
 * zone.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

public class LocalDateTimeAdapter {
    @ToJson
    fun toJson(value: LocalDateTime) = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

    /**
     * Trailing offset text makes the parse fail.
     */
    @FromJson
    fun fromJson(s: String): LocalDateTime = LocalDateTime.parse(s, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
