/*
 * Wraps the interest codes in one interest_group array, the same key the sign-up request uses.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisUpdateInterestsRequest(
    @Json(name = "interest_group") val interestGroup: List<String>,
): Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
