package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The app reads only the status of this answer, not its body.
 */
data class AscentisRedeemPromoCodeResponse(
    @Json(name = "success") val success: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
