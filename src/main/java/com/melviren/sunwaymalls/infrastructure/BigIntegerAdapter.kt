/*
 * Moshi adapter carrying BigInteger as decimal string text; input that is not an integer throws
 * NumberFormatException.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

public class BigIntegerAdapter {
    @ToJson
    fun toJson(value: BigInteger) = value.toString()

    @FromJson
    fun fromJson(s: String): BigInteger = BigInteger(s)
}
