/*
 * Pairs a mutable list of AmenityHistory items with an integer totalCount.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityHistoryInfo (var totalCount: Int, var items: List<AmenityHistory>)
