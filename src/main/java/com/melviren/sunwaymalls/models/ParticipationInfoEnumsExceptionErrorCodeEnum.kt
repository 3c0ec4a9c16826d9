/*
 * Maps the single JSON string "__participation_info" to an enum constant for Moshi, and the
 * companion converts between constant and string in both directions.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ParticipationInfoEnumsExceptionErrorCodeEnum(val value: String) {

    @Json(name = "__participation_info") __PARTICIPATION_INFO("__participation_info");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * [ParticipationInfoEnumsExceptionErrorCodeEnum.value] .
     */
    override fun toString(): String = value

    companion object {
        /**
         * Any other type, including a plain string, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is ParticipationInfoEnumsExceptionErrorCodeEnum) data.toString() else null
        fun decode(data: Any?): ParticipationInfoEnumsExceptionErrorCodeEnum? {
            data?.let {
                // The match ignores case on the wire value, so "__PARTICIPATION_INFO" decodes to
                // the constant; null or unknown input yields null.
                val normalizedEnumValue = data.toString().lowercase()
                return values().find {
                    data == it || normalizedEnumValue == it.toString().lowercase()
                }
            }
            return null
        }
    }
}
