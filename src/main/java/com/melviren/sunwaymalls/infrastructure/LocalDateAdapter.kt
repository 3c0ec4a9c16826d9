/*
 * Moshi adapter carrying LocalDate as ISO text in yyyy-MM-dd form, with no time or zone.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

public class LocalDateAdapter {
    @ToJson
    fun toJson(value: LocalDate) = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

    /**
     * Other text throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(s: String): LocalDate = LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE)
}
