/*
 * Holds a mutable list of AvailableTimingInfo entries under availableTiming.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityTimingInfo(var availableTiming: List<AvailableTimingInfo>)
