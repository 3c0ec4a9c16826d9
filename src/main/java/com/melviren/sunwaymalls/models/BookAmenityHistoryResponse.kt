/*
 * Wraps the renting_history JSON array as a non-null list of BookAmenityHistory records.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class BookAmenityHistoryResponse(
    @Json(name = "renting_history")
    val rentingHistory: List<BookAmenityHistory>,

    ) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
