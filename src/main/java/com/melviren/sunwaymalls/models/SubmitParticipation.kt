/*
 * Request body for entering a contest. Contest ID, member ID and answer are required, while card,
 * name, phone and receipt UUID default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * A request to submit participation.
 */data class SubmitParticipation (
    @Json(name = "contest") val contest: Int,
    @Json(name = "member_id") val memberId: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "member_card") val memberCard: String? = null,
    @Json(name = "member_name") val memberName: String? = null,
    @Json(name = "member_phone") val memberPhone: String? = null,
    @Json(name = "receipt_uuid") val receiptUuid: String? = null
) : Serializable {

    companion object {
        /**
         * Uses the same fixed serialization version ID, 123, as the other models here.
         */
        private const val serialVersionUID: Long = 123
    }
}
