/*
 * Holds a nullable list of supplementary cards, which stays distinct from an empty list.
 */
package com.norlelio.mall.pyramid4.models

data class GetLeoCubsItems(
    var items: List<SupplementaryCard>?,
)
