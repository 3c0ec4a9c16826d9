/*
 * Models one voucher decoded with Moshi and derives display values from it. Outlet code, date and
 * brand flag each take the text after the last '|' in a refInfo field, and the outlet code then
 * selects a Location from the locations DataRepository currently holds.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json

data class OpenVoucher(
    var code: String,
    var name: String,
    var description: String,
    var type: String,
    var promoMsg: String,
    var imageLink: String,
    var issuanceLimit: Int,
    var currentIssuedCount: Int,
    var redemptionLimit: Int,
    var currentRedeemedCount: Int,
    var refInfo: Ref,
    @Json(name="tnC")
    var termsHTML: String
) {

    // issuanceLimit = '0' and/or redemptionLimit = '0' means unlimited.
    val isCollectable: Boolean = (
        (issuanceLimit == 0 || currentIssuedCount < issuanceLimit) &&
        (redemptionLimit == 0 || currentRedeemedCount < redemptionLimit))

    val outletCode: String
        get() = refInfo.ref1.substringAfterLast("|")

    val date: String
        get() = refInfo.ref3.substringAfterLast("|")

    val shopObj: Location?
        get() {
            val locations = DataRepository.locations.value ?: return null
            // An outlet ref of 'X|12 ' gives key 12, while non-numeric text gives a null key.
            return locations[outletCode.trim().toIntOrNull()]
        }

    val isPyramid: Boolean
        get() = when (refInfo.ref6.substringAfterLast("|").uppercase()) {
            "SWP", "SUNWAY" -> true
            else -> false
        }

}
