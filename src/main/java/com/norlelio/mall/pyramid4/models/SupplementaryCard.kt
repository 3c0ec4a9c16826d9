/*
 * Mutable card record holding code strings for membership type, status and tier.
 */
package com.norlelio.mall.pyramid4.models

data class SupplementaryCard(
    var cardNo: String,
    var membershipTypeCode: String,
    var membershipStatusCode: String,
    var tierCode: String,
    var isSupplementary: Boolean
)
