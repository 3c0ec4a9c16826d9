/*
 * Response wrapper pairing a success flag with voucher info, which may be null.
 */
package com.norlelio.mall.pyramid4.models

data class CollectedVoucherResult(
    var result: CollectedVoucherInfo?,
    var success: Boolean
)
