/*
 * Wraps a nullable supplementary member for the detail payload.
 */
package com.norlelio.mall.pyramid4.models

data class GetLeoCubDetailInfo(
    var supplementaryMember: SupplementaryMember?,
)
