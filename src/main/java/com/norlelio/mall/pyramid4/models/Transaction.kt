/*
 * Moshi model of one transaction; the JSON key autoID fills id.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.utils.numberFormat
import com.squareup.moshi.Json
import java.util.Date

data class Transaction(
    @Json(name = "autoID") var id: String,
    var transactDate: Date?,
    var transactType: String,
    var transactOutletName: String,
    var receiptNo: String,
    var nettSpent: Float
) {
    /**
     * Recomputed on every read: "RM " followed by numberFormat's rendering of nettSpent, so later
     * changes to nettSpent show up.
     */
    val amountSpent: String
        get() = "RM ${numberFormat.format(nettSpent)}"
}
