/*
 * Moshi-mapped, Serializable voucher record that pairs snake_case JSON keys with camelCase
 * properties; every property is non-null and has no default value, so each key is expected in the
 * payload.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * The validity window is held as two OffsetDateTime values while date stays a raw String, and
 * outletCode lists several outlet codes for one voucher.
 */
data class OpenVoucher (
        @Json(name = "code")
        val code: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "image_link")
        val imageLink: String,
        @Json(name = "tnc")
        val tnc: String,
        @Json(name = "start_date")
        val startDate: OffsetDateTime,
        @Json(name = "end_date")
        val endDate: OffsetDateTime,
        @Json(name = "outlet_code")
        val outletCode: List<String>,
        @Json(name = "date")
        val date: String,
        @Json(name = "mall_entity")
        val mallEntity: String,
        @Json(name = "is_collectable")
        val isCollectable: Boolean,
        @Json(name = "search_tokens")
        val searchTokens: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
