/*
 * Mirrors Heartbeat without id, created_at and updated_at, so it carries only caller-supplied
 * fields. Only name and mall must be given; the five readings default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class HeartbeatRequest(
    @Json(name = "name")
    val name: String,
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
