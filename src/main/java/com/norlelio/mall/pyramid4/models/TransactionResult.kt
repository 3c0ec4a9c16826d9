/*
 * Outermost wrapper pairing a success flag with the TransactionInfo result.
 */
package com.norlelio.mall.pyramid4.models

data class TransactionResult(
    var result: TransactionInfo,
    var success: Boolean
)
