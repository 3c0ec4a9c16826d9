/*
 * Wraps an AmenityInfo payload together with a read-only success flag.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityResult (
    var result: AmenityInfo,
    val success: Boolean
)
