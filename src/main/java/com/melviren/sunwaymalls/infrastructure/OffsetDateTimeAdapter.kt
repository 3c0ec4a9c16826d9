/*
 * Moshi adapter carrying OffsetDateTime as ISO text that keeps its own offset, such as +08:00 or
 * Z.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

public class OffsetDateTimeAdapter {
    @ToJson
    fun toJson(value: OffsetDateTime) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    /**
     * Text without an offset fails to parse.
     */
    @FromJson
    fun fromJson(s: String): OffsetDateTime = OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
