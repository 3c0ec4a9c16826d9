package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
* Represents a model for activity content type
* @property kind - Activity Kind
*/
public data class ActivityContentType(

    @Json(name = "kind")
    val kind: KindB91Enum,

    @Json(name = "content_type")
    val contentType: ContentType
) : java.io.Serializable {

    /**
     * Java serialization also writes kind and contentType, so their types must support it.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
