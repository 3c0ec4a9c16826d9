/*
 * Enumerates the error codes a device-info update error can carry, each tied to its JSON string,
 * with helpers that convert to and from that string.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,__UPDATE_DEVICE_INFO
 */

@JsonClass(generateAdapter = false)

enum class UpdateDeviceInfoExceptionErrorCodeEnum(val value: String) {
  @Json(name = "ASCENTIS_EXCEPTION")
  ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
  @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
  ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
  @Json(name = "__update_device_info")
  __UPDATE_DEVICE_INFO("__update_device_info");

  /**
   * Yields the wire string, so encode's template returns e.g. "__update_device_info" rather than
   * the constant name.
   */
  override fun toString(): String = value

  companion object {
      fun encode(data: Any?): String? {
          return if (data is UpdateDeviceInfoExceptionErrorCodeEnum) "$data" else null
      }

      fun decode(data: Any?): UpdateDeviceInfoExceptionErrorCodeEnum? {
          return if (data == null) {
              null
          } else {
              val dataString = data.toString().lowercase()
              // Matching ignores case, so "ascentis_exception" decodes to ASCENTIS_EXCEPTION; no
              // match gives null.
              values().firstOrNull { it == data || it.toString().lowercase() == dataString }
          }
      }
  }
}
