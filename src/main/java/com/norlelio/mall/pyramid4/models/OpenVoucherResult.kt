/*
 * Wraps the voucher payload with a success flag; the payload may be null.
 */
package com.norlelio.mall.pyramid4.models

data class OpenVoucherResult(
    var result: OpenVoucherInfo?,
    var success: Boolean
)
