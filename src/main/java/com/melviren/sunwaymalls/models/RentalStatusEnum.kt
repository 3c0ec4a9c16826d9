package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `PICK_UP` value: PICK_UP  * `CANCELLED` value: CANCELLED  * `RENTED` value: RENTED  * `RETURNED` value: RETURNED
 *
 * Values: PICK_UP,CANCELLED,RENTED,RETURNED
 */
@JsonClass(generateAdapter = false)
enum class RentalStatusEnum(val value: String){
    @Json(name = "PICK_UP")
    PICK_UP("PICK_UP"),
    @Json(name = "CANCELLED")
    CANCELLED("CANCELLED"),
    @Json(name = "RENTED")
    RENTED("RENTED"),
    @Json(name = "RETURNED")
    RETURNED("RETURNED");

    /**
     * Returns [value] instead of the constant's name, so the wire value is used
     * even where the two differ.
     */
    override fun toString(): String = value


    companion object {

        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is RentalStatusEnum) "$data" else null

        /**
         * Returns a valid [RentalStatusEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): RentalStatusEnum? {
            // Null input gives null; unmatched input also gives null instead of throwing.
            data ?: return null
            val normalizedData = "$data".lowercase()
            return values().firstOrNull {
                // An enum constant matches by equality; anything else matches by its lowercased
                // string, so "returned" or "Returned" both give RETURNED.
                it == data || "$it".lowercase() == normalizedData
            }
        }
    }
}
