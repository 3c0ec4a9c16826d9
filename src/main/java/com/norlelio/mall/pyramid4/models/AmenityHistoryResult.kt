/*
 * Wraps an AmenityHistoryInfo payload with a read-only success flag.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityHistoryResult (
    var result: AmenityHistoryInfo,
    val success: Boolean
)
