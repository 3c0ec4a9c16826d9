/*
 * Numeric and date helpers: density-based pixel conversion, decimal rounding, a two-decimal number
 * format and an inclusive date range check.
 */
package com.norlelio.mall.pyramid4.utils

import android.content.res.Resources

import java.text.NumberFormat
import java.util.Date

import kotlin.math.roundToInt

/**
 * For example, 8f at density 2.75 gives 22.
 */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // rint rounds halves to even, so 2.5.round(0) gives 2.0, while 1.234.round(2) scales to 123.4,
    // rounds to 123.0 and returns 1.23.
    return Math.rint(this * multiplier) / multiplier
}

val numberFormat: NumberFormat
    get() {
        // Each access builds a new default-locale instance.
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        return format
    }

fun Date.inRangeOf(min: Date, max: Date): Boolean {
    // Both bounds are inclusive.
    return this >= min && this <= max
}
