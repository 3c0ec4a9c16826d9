/*
 * Moshi adapter carrying byte arrays as standard Base64 strings; malformed Base64 input throws
 * IllegalArgumentException when decoded.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Base64

public class ByteArrayAdapter {
    @ToJson
    fun toJson(value: ByteArray) = Base64.getEncoder().encodeToString(value)

    @FromJson
    fun fromJson(s: String): ByteArray = Base64.getDecoder().decode(s)
}
