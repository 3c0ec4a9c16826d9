/*
 * Holds one heartbeat record as Moshi maps it from JSON. Each @Json name ties a snake_case key to
 * a camelCase property. The mall field is an Int id, not a nested object.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * The five readings are nullable and default to null, so JSON without those keys still decodes.
 */
data class Heartbeat(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "updated_at")
    val updatedAt: OffsetDateTime,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime,
    @Json(name = "mall")
    val mall: Int,
    @Json(name = "battery_level")
    val batteryLevel: Double? = null,
    @Json(name = "battery_state")
    val batteryState: Int? = null,
    @Json(name = "brightness")
    val brightness: Double? = null,
    @Json(name = "boot_at")
    val bootAt: OffsetDateTime? = null,
    @Json(name = "ping_at")
    val pingAt: OffsetDateTime? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
