/*
 * Wraps one promo code under the JSON key "promo_code" as a request body that Moshi writes out.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisRedeemPromoCodeRequest(
    @Json(name = "promo_code")
    val promoCode: String
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
