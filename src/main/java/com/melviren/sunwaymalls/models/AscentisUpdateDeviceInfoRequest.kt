/*
 * Describes the device for a device-info update, and Moshi serializes each property under its
 * snake_case @Json key.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisUpdateDeviceInfoRequest(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "device_token") val deviceToken: String,
    @Json(name = "device_model") val deviceModel: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "push_alert") val pushAlert: Boolean? = true
): Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
