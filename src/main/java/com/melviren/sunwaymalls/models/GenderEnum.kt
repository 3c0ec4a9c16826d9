/*
 * Maps the JSON gender codes M and F to enum constants, and converts either way through encode and
 * decode.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Gender
* Values: M,F
*/
@JsonClass(generateAdapter = false)
enum class GenderEnum(val value: String) {

    @Json(name = "M")
    M("M"),

    @Json(name = "F")
    F("F");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): kotlin.String? = if (data is GenderEnum) "$data" else null
        
        fun decode(data: Any?): GenderEnum? = data?.let {
            val normalizedData = "$it".lowercase()
            // Matches either the constant itself or its value ignoring case, so "f" gives F; no
            // match gives null.
            GenderEnum.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
