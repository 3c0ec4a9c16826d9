/*
 * Holds transaction details with a separately supplied totalCount, not computed from items.
 */
package com.norlelio.mall.pyramid4.models

data class TransactionInfo(
    var totalCount: Int,
    var items: List<TransactionDetail>
)
