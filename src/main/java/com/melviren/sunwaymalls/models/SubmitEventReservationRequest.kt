/*
 * Request body for reserving an event slot, with each property mapped to its snake_case JSON key.
 * Member ID, slot and adult count are required; contact fields default to null, the FCM token to
 * empty and kids to an empty list.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * A request to submit an event reservation.
 */
data class SubmitEventReservationRequest (
    @Json(name = "member_id") val memberId: String,
    @Json(name = "event_slot") val eventSlot: Int,
    @Json(name = "adult") val adult: Int,
    @Json(name = "member_name") val memberName: String? = null,
    @Json(name = "member_card") val memberCard: String? = null,
    @Json(name = "member_phone") val memberPhone: String? = null,
    @Json(name = "fcm_token") val fcmToken: String? = "",
    @Json(name = "kids") val kids: List<KidRequest>? = arrayListOf()
) : Serializable {

    companion object {
        /**
         * Fixed version ID checked by Java serialization when reading instances back.
         */
        private const val serialVersionUID: Long = 123
    }
}
