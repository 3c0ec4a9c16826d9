/*
 * Activity submission payload carrying member identity, a kind and a message, serializable for
 * passing between components.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every field except objectId is required and non-null; objectId defaults to null when omitted.
 */
data class SubmitActivityRequest (
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "member_name")
    val memberName: String,
    @Json(name = "member_card")
    val memberCard: String,
    @Json(name = "kind")
    val kind: KindB91Enum,
    @Json(name = "message")
    val message: String,
    @Json(name = "object_id")
    val objectId: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
