/*
 * Carries one badge activity decoded from JSON, each @Json annotation binding a snake_case key to
 * its property.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class BadgeActivity(
    @Json(name = "id") val id: Int,
    @Json(name = "kind") val kind: KindB91Enum,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "description") val description: String? = null,
) : Serializable {

    companion object {
        /**
         * Kept fixed so serialized forms stay compatible.
         */
        private const val serialVersionUID = 123L
    }

}
