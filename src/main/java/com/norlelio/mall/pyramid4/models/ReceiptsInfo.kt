/*
 * Pairs a list of receipts with a separately stored total count.
 */
package com.norlelio.mall.pyramid4.models

data class ReceiptsInfo (var totalCount: Int, var items: List<Receipt>)
