/*
 * Request body pairing a voucher code with an outlet code. Both are required strings, mapped by
 * Moshi to the snake_case keys voucher_code and outlet_code.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AscentisUseVoucherRequest(

    /**
     * Voucher Unique code
     */
    @Json(name = "voucher_code")
    val voucherCode: String,

    /**
     * Code of the outlet
     */
    @Json(name = "outlet_code")
    val outletCode: String
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
