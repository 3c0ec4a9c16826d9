/*
 * Wraps a JSON response whose data array becomes a list of Badge, Java-serializable with a fixed
 * version id.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
 * GetBadgesResponse
 */
data class GetBadgesResponse (
    @Json(name = "data")
    val `data`: kotlin.collections.List<Badge>
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
