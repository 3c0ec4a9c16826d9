/*
 * Wraps the profile that Moshi reads from the JSON key "profile"; the wrapper can also be
 * Java-serialized.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisGetProfileResponse(
    @Json(name = "profile")
    val profile: Profile
) : Serializable
{
    // A const in a companion object compiles to a static field on the outer class, where Java
    // serialization looks for it.
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
