/*
 * Lists the error codes a journey-task completion can report. Each constant carries its wire
 * string, which Moshi reads from the @Json names and toString returns. encode and decode convert
 * between these constants and plain strings outside Moshi.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class CompleteJourneyTaskEnumsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "JOURNEY_REDEEM_FAILED_EXCEPTION") JOURNEY_REDEEM_FAILED_EXCEPTION("JOURNEY_REDEEM_FAILED_EXCEPTION"),
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "__complete_journey_task") __COMPLETE_JOURNEY_TASK("__complete_journey_task");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is CompleteJourneyTaskEnumsExceptionErrorCodeEnum) data.toString() else null
        }

        fun decode(data: Any?): CompleteJourneyTaskEnumsExceptionErrorCodeEnum? {
            if (data == null) {
                return null
            }
            val lowercaseData = data.toString().toLowerCase(Locale.ROOT)
            for (v in values()) {
                // Matches the constant itself or its value ignoring case, so
                // "serializer_validation_exception" yields SERIALIZER_VALIDATION_EXCEPTION; input
                // matching nothing returns null.
                if (data == v || lowercaseData == v.toString().toLowerCase(Locale.ROOT)) {
                    return v
                }
            }
            return null
        }
    }
}
