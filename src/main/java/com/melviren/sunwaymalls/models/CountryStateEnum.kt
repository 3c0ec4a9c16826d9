/*
 * Lists Malaysian states and federal territories plus a "-" entry, each carrying its wire string.
 * Moshi maps the @Json names through its built-in enum adapter, and encode and decode convert by
 * hand using the same strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * State Enum Class.
 */

@JsonClass(generateAdapter = false)
enum class CountryStateEnum(val value: String) {
    @Json(name = "Johor")
    JOHOR("Johor"),

    @Json(name = "Kedah")
    KEDAH("Kedah"),

    @Json(name = "Kelantan")
    KELANTAN("Kelantan"),

    @Json(name = "Malacca")
    MALACCA("Malacca"),

    @Json(name = "Negeri_Sembilan")
    NEGERI_SEMBILAN("Negeri_Sembilan"),

    @Json(name = "Pahang")
    PAHANG("Pahang"),

    @Json(name = "Perak")
    PERAK("Perak"),

    @Json(name = "Perlis")
    PERLIS("Perlis"),

    @Json(name = "Penang")
    PENANG("Penang"),

    @Json(name = "Sabah")
    SABAH("Sabah"),

    @Json(name = "Sarawak")
    SARAWAK("Sarawak"),

    @Json(name = "Selangor")
    SELANGOR("Selangor"),

    @Json(name = "Terengganu")
    TERENGGANU("Terengganu"),

    @Json(name = "Kuala_Lumpur")
    KUALA_LUMPUR("Kuala_Lumpur"),

    @Json(name = "Labuan")
    LABUAN("Labuan"),

    @Json(name = "Putrajaya")
    PUTRAJAYA("Putrajaya"),

    @Json(name = "-")
    MINUS("-"),
    ;

    /**
     * Returning value makes the conversions below work on strings such as "Negeri_Sembilan", not
     * on constant names.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Any non-enum input, null included, encodes to null.
         */
        fun encode(data: Any?): String? {
            return (data as? CountryStateEnum)?.toString()
        }

        /**
         * Null gives null. Otherwise it matches an enum instance directly, or the input's string
         * case-insensitively: "kuala_lumpur" gives KUALA_LUMPUR, but "Kuala Lumpur" gives null.
         */
        fun decode(data: Any?): CountryStateEnum? {
            data ?: return null
            val normData = data.toString().lowercase()
            return values().firstOrNull { data == it || normData == it.toString().lowercase() }
        }
    }
}
