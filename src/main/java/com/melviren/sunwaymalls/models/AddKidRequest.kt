/*
 * Request body for adding a kid, with each property bound to its snake_case JSON key.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class AddKidRequest(
    @Json(name = "name")
    val name: String,
    @Json(name = "dob")
    val dob: OffsetDateTime,
    @Json(name = "gender")
    val gender: GenderEnum,
    @Json(name = "membership_tier")
    val membershipTier: MembershipTierEnum
) : Serializable {
    companion object {
        /**
         * Fixed Java serialization version; changing it stops earlier serialized instances from
         * being read back.
         */
        private const val serialVersionUID: Long = 123
    }
}
