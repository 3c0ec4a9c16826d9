/*
 * Voucher record mapped by Moshi, with properties that read the text after the last '|' in
 * pipe-delimited reference fields: ref1 gives the outlet code used to look up a Location in
 * DataRepository.locations, ref7 gives the image link and ref6 sets isPyramid. kind is outside the
 * constructor, so it starts null and isActive stays false until kind is set.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class CollectedVoucher(
    @Json(name = "voucherNo")
    var id: String,
    @Json(name = "voucherTypeCode")
    var code: String,
    @Json(name = "voucherTypeName")
    var name: String,
    @Json(name = "voucherTypeDescription")
    var description: String,
    var isRedeemable: Boolean,
    var type: String,
    var validFrom: Date?,
    var validTo: Date?,
    @Json(name = "remarks")
    var terms: String,
    var ref1: String,
    var ref6: String,
    var ref7: String,
) {
    var kind: String? = null

    fun isActive() = kind == "Active"

    // part of ref1 after the last '|'
    val outletCode: String
        get() {
            return ref1.substringAfterLast("|")
        }

    /**
     * The outlet code is trimmed and parsed as an Int, so a non-numeric code gives a null key, and
     * an unloaded locations map gives null.
     */
    val shopObj: Location?
        get() = DataRepository.locations.value?.get(outletCode.trim().toIntOrNull())

    // part of ref7 after the last '|'
    val imageLink: String
        get() {
            return ref7.substringAfterLast("|")
        }

    val isPyramid: Boolean
        get() {
            // Uppercasing makes the check case-insensitive, so "x|swp" gives "SWP" and true;
            // without '|', the whole of ref6 is compared.
            val source = ref6.substringAfterLast("|").uppercase()
            return source == "SWP" || source == "SUNWAY"
        }
}
