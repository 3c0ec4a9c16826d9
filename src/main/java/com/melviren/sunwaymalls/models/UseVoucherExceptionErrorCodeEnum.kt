package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("ARRAY_OF_NOTHING_OVERLOAD", "EMPTY_RANGE", "CONTRADICTING_BOUNDS_WARNING", "REDUNDANT_CALL_OF_CONVERSION_METHOD")
@JsonClass(generateAdapter = false)
enum class UseVoucherExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "__use_voucher")
    __USE_VOUCHER("__use_voucher");

    /**
     * Returns the wire value instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode emits value through toString; anything not of this enum encodes to null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is UseVoucherExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [UseVoucherExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): UseVoucherExceptionErrorCodeEnum? = data?.let {
          // Lowercasing both sides makes matching case-insensitive, e.g. "__USE_VOUCHER" yields
          // __USE_VOUCHER; null or unknown input yields null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
