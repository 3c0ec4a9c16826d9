package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `Mr` value: Mr  * `Mrs` value: Mrs  * `Ms` value: Ms  * `Mdm` value: Mdm  * `Dr` value: Dr
 *
 * Values: MR,MRS,MS,MDM,DR
 */
@JsonClass(generateAdapter = false)
enum class SalutationEnum(val value: String){
    /**
     * Wire values are mixed case ("Mr") while the constants are upper case; encode sends the
     * mixed-case value.
     */
    @Json(name = "Mr")
    MR("Mr"),
    @Json(name = "Mrs")
    MRS("Mrs"),
    @Json(name = "Ms")
    MS("Ms"),
    @Json(name = "Mdm")
    MDM("Mdm"),
    @Json(name = "Dr")
    DR("Dr");

    /**
     * Returns [value] instead of the constant's name, so the wire value is used
     * even where the two differ.
     */
    override fun toString(): String = value


    companion object {

        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is SalutationEnum) "$data" else null

        /**
         * Returns a valid [SalutationEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): SalutationEnum? {
            data ?: return null
            val normalizedData = "$data".lowercase()
            return values().firstOrNull {
                // The match ignores case, so "MR", "mr" and "Mr" all give MR; unmatched input
                // gives null.
                it == data || "$it".lowercase() == normalizedData
            }
        }
    }
}
