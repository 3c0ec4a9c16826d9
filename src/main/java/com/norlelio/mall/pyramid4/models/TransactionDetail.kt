/*
 * Void details of a transaction, with its related sales read from salesRelatedTransactionList.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json

data class TransactionDetail(
    var voidBy: String,
    var voidReason: String,
    @Json(name = "salesRelatedTransactionList") var salesList: List<Transaction>
)
