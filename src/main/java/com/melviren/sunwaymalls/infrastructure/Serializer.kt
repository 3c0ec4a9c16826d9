/*
 * Keeps one Moshi builder with adapters for dates, UUIDs, URIs, byte arrays, big numbers and
 * Kotlin classes, and lazily builds a shared Moshi from it.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

public object Serializer {
    @JvmStatic
    public val moshiBuilder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(URIAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())


    /**
     * Built on first access, so adapters added to the builder afterwards never reach it.
     */
    @JvmStatic
    public val moshi: Moshi by lazy { moshiBuilder.build() }
}
