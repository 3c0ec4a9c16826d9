/*
 * Wraps AmenityTimingInfo with a success flag, and both can be reassigned.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityTimingResult(var result:AmenityTimingInfo, var success: Boolean)
