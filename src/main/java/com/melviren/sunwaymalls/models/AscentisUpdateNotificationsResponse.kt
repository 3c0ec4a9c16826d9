/*
 * Moshi-mapped response holding the updated Profile under the key "profile"; the field is required
 * and non-null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AscentisUpdateNotificationsResponse(

    @Json(name = "profile")
    val profile: Profile
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
