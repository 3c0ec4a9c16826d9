/*
 * Lists the marital statuses, each written to JSON under its own constant name; encode and decode
 * convert between the enum and plain values.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * marital status
 */

@JsonClass(generateAdapter = false)
enum class MaritalEnum(val value: String) {

    @Json(name = "SINGLE") SINGLE("SINGLE"),

    @Json(name = "MARRIED_WITH_CHILDREN") MARRIED_WITH_CHILDREN("MARRIED_WITH_CHILDREN"),

    @Json(name = "MARRIED_WITHOUT_CHILDREN") MARRIED_WITHOUT_CHILDREN("MARRIED_WITHOUT_CHILDREN"),

    @Json(name = "SEPERATED") SEPERATED("SEPERATED");


    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Anything that is not a MaritalEnum encodes to null, including a plain string.
         */
        fun encode(data: Any?): String? {
            return if (data is MaritalEnum) data.toString() else null
        }

        fun decode(data: Any?): MaritalEnum? {
            return if (data != null) {
                // Matches by identity or by text ignoring case, so "married_with_children" gives
                // MARRIED_WITH_CHILDREN; unknown text gives null.
                values().firstOrNull {
                    data === it || data.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT)
                }
            } else null
        }
    }
}
