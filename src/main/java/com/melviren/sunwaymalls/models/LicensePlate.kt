/*
 * A plate number with its active flag, as read from JSON; either may be null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class LicensePlate(
    @Json(name = "license_plate") val licensePlate: String?,
    @Json(name = "active") val active: Boolean?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
