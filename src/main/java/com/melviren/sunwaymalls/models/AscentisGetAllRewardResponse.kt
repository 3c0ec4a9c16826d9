/*
 * Response body carrying the open_vouchers JSON array as a non-null list of OpenVoucher items.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisGetAllRewardResponse(
    @Json(name = "open_vouchers")
    val openVouchers: List<OpenVoucher>
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
