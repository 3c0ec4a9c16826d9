package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GroupEnum(val value: kotlin.String) {

    @Json(name = "HOME") HOME("HOME"),
    @Json(name = "FAMILY") FAMILY("FAMILY");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is GroupEnum) "$data" else null

        /**
         * Returns a valid [GroupEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): GroupEnum? = data?.let {
          val normalizedData = "$it".lowercase()
          // A GroupEnum matches by equality; anything else matches by lowercased text, so "family"
          // gives FAMILY and "office" gives null.
          values().firstOrNull{ value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
