package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Schema Participation Submit
 * @param contest Foreign Key of the related contest
 * @param memberId The member's ID
 * @param answer Answer for participation
 * @param memberCard The member's Member Card Number
 * @param memberName The member's name
 * @param memberPhone The member's Phone Number
 * @param receiptUuid Foreign Key of the related receipt
 */

data class SubmitParticipationRequest(

    @Json(name = "contest")
    val contest: Int,

    @Json(name = "member_id")
    val memberId: String,

    @Json(name = "answer")
    val answer: String,

    @Json(name = "member_card")
    val memberCard: String? = null,

    @Json(name = "member_name")
    val memberName: String? = null,

    @Json(name = "member_phone")
    val memberPhone: String? = null,

    @Json(name = "receipt_uuid")
    val receiptUuid: String? = null
) : Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Changing this value makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
