package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `SERIALIZER_VALIDATION_EXCEPTION` - serializer_validation_exception * `ASCENTIS_EXCEPTION` - ascentis_exception * `ASCENTIS_INTERNAL_SERVER_EXCEPTION` - ascentis_internal_server_exception * `__REDEEM_PROMO_CODE` - __redeem_promo_code
 *
 * Values: SERIALIZER_VALIDATION_EXCEPTION,ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,__REDEEM_PROMO_CODE
 */

@JsonClass(generateAdapter = false)
enum class RedeemPromoCodeExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    /**
     * Unlike the other constants, the JSON name and value are lowercase. So toString() and
     * encode() give "__redeem_promo_code", not the constant name.
     */
    @Json(name = "__redeem_promo_code")
    __REDEEM_PROMO_CODE("__redeem_promo_code");

    /**
     * Override [toString()] to return the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode returns null for anything that is not this enum, including a plain string.
     */
    companion object {
        /**
         * Converts the enum to its string value.
         *
         * @returns [kotlin.String?]
         */
        fun encode(data: kotlin.Any?): kotlin.String? =
            if (data is RedeemPromoCodeExceptionErrorCodeEnum) "$data" else null

        /**
         * Creates the enum from a value, matching its string form case-insensitively.
         *
         * @returns [RedeemPromoCodeExceptionErrorCodeEnum?]
         */
        fun decode(data: kotlin.Any?): RedeemPromoCodeExceptionErrorCodeEnum? = data?.let {
            // Case is ignored, so "__REDEEM_PROMO_CODE" and "ascentis_exception" both decode to
            // their constants.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
