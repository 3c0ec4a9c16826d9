package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response object for nearest mall lookup
 */
data class NearestMallResponse (
    @Json(name = "mall") val mall: Mall?
): Serializable{
    companion object {
        /**
         * Changing it breaks reading previously serialized responses.
         */
        private const val serialVersionUID: Long = 123L
    }
}
