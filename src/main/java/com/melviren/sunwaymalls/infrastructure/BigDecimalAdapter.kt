/*
 * Moshi adapter carrying BigDecimal as string text; toPlainString avoids exponents, so 1E+3 is
 * written as "1000".
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

public class BigDecimalAdapter {
    @ToJson
    fun toJson(value: BigDecimal) = value.toPlainString()

    @FromJson
    fun fromJson(s: String): BigDecimal = BigDecimal(s)
}
