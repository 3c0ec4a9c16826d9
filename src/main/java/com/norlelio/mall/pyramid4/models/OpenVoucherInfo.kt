/*
 * Holds one page of vouchers: a total count and a nullable item list.
 */
package com.norlelio.mall.pyramid4.models

data class OpenVoucherInfo(
    var totalCount: Int,
    var items: List<OpenVoucher>?
)
