/*
 * Error codes for amenities booking history failures, each carrying its wire string, which Moshi
 * uses through the @Json names and toString returns.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class AmenitiesBookingHistoryExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION ("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION ("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION ("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "__amenities_booking_history")
    __AMENITIES_BOOKING_HISTORY ("__amenities_booking_history");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Yields the wire string for an instance of this enum; any other input, including null,
         * gives null.
         */
        fun encode(data: Any?): String? {
            return if (data is AmenitiesBookingHistoryExceptionErrorCodeEnum) data.toString() else null
        }

        fun decode(data: Any?): AmenitiesBookingHistoryExceptionErrorCodeEnum? {
            var returnData: AmenitiesBookingHistoryExceptionErrorCodeEnum? = null

            if (data != null) {
                // Lowercased with Locale.ROOT so matching ignores case whatever the device locale;
                // for example, "ascentis_exception" matches ASCENTIS_EXCEPTION.
                val dataStr = data.toString().lowercase(Locale.ROOT)

                AmenitiesBookingHistoryExceptionErrorCodeEnum.values().forEach {
                    if (data == it || dataStr == it.toString().lowercase(Locale.ROOT)) {
                        return it
                    }
                }
            }
            // Reached only when data is null or matches no constant, so the result is null.
            return returnData
        }
    }
}
