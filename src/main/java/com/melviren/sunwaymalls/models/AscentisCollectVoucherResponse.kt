/*
 * Carries the collected voucher's code, read from the voucher_code JSON key.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisCollectVoucherResponse(
    @Json(name = "voucher_code")
    val voucherCode: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
