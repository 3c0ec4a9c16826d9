/*
 * Holds one task inside a Journey's tasks list, with its id, code, title and the owning journey's
 * numeric id.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class JourneyTask(

    @Json(name = "id")
    val id: Int,

    @Json(name = "code")
    val code: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "journey")
    val journey: kotlin.Int
)  : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
