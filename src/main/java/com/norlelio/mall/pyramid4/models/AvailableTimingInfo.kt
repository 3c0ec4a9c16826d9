package com.norlelio.mall.pyramid4.models

/**
 * A bookable window, start and end as "HHmm".
 */
data class AvailableTimingInfo(val start: String?, val end: String?)
