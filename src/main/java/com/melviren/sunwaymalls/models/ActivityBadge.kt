/*
 * Describes a badge attached to an activity, decoded by Moshi, where the image and spotlight flag
 * may be absent and default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.net.URI

/**
* Represents a model for activity badge
*/
public data class ActivityBadge(

    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "image")
    val image: URI? = null,

    @Json(name = "is_spotlight")
    val isSpotlight: Boolean? = null
) : java.io.Serializable {

    /**
     * Pins the Java serialization version.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
