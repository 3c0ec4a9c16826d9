/*
 * Lists membership tiers whose JSON names and string values can differ from the constant names,
 * such as "Leo Cubs" for LEO_CUBS.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class MembershipTierEnum(val value: String) {

    @Json(name = "Leo Cubs") LEO_CUBS("Leo Cubs"),

    @Json(name = "VeloKiddie") VELO_KIDDIE("VeloKiddie"),

    @Json(name = "PJC") PJC("PJC");


    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is MembershipTierEnum) data.toString() else null
        }

        fun decode(data: Any?): MembershipTierEnum? {
            return if (data != null) {
                values().firstOrNull {
                    // Compares against value, not the constant name, so "leo cubs" decodes to
                    // LEO_CUBS, but "LEO_CUBS" gives null.
                    data === it || data.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT)
                }
            } else null
        }
    }
}
