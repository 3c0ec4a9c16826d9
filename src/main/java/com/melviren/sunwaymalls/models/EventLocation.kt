/*
 * Pairs an integer id with a title, bound to JSON fields through Moshi and Java-serializable.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class EventLocation(

    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
