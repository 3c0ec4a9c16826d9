package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI

/**
 * @property maxQuantity Max. quantity of badges can be awarded
 * @property maxQuantityPerPerson Max. quantity of badges can be awarded to a user
 */
data class Badge(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "obtained_at") val obtainedAt: List<BadgeActivity>,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: URI? = null,
    @Json(name = "max_quantity") val maxQuantity: Int? = null,
    @Json(name = "max_quantity_per_person") val maxQuantityPerPerson: Int? = null,
    @Json(name = "is_spotlight") val isSpotlight: Boolean? = null
) : Serializable {

    companion object {
        /**
         * Fixed so a serialized Badge can still be read after the class is recompiled. Change it
         * only when a field change should make older serialized data unreadable.
         */
        private const val serialVersionUID = 123L
    }

}
