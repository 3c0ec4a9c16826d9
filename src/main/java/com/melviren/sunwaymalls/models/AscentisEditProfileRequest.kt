/*
 * Holds the fields of a profile edit request, each mapped to a snake_case JSON key by Moshi's
 * @Json names. Every field is nullable with a null default, so a caller can set only what it
 * changes. Moshi skips null properties when writing unless its adapter is set to serialize nulls.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * dob is an OffsetDateTime, and Moshi has no built-in adapter for that type, so one must be
 * registered.
 */
data class AscentisEditProfileRequest(
    @Json(name = "salutation")
    val salutation: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "nric")
    val nric: String? = null,
    @Json(name = "passport")
    val passport: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "dob")
    val dob: OffsetDateTime? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "income_group_code")
    val incomeGroupCode: String? = null,
    @Json(name = "nationality")
    val nationality: String? = null,
    @Json(name = "address1")
    val address1: String? = null,
    @Json(name = "address2")
    val address2: String? = null,
    @Json(name = "address3")
    val address3: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null,
    @Json(name = "race_code")
    val raceCode: String? = null,
    @Json(name = "marital_status")
    val maritalStatus: String? = null,
    @Json(name = "preferred_name")
    val preferredName: String? = null,
    @Json(name = "profile_picture")
    val profilePicture: String? = null
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
