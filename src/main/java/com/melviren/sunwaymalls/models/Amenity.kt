/*
 * Amenity entry with an item code, a name and a Double deposit, each read from its snake_case JSON
 * key.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class Amenity(
    @Json(name = "item_code")
    val itemCode: String,
    @Json(name = "item_name")
    val itemName: String,
    @Json(name = "deposit")
    val deposit: Double
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
