/*
 * Parses a Retrofit response's error body as JSON into type T with a Moshi built from the given
 * builder, which defaults to the shared one.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

public inline fun <reified T: Any> Response<*>.getErrorResponse(
    serializerBuilder: Moshi.Builder = Serializer.moshiBuilder
): T? {
    val moshi = serializerBuilder.build()
    val jsonAdapter = moshi.adapter(T::class.java)
    val error = this.errorBody()?.string()
    // A missing error body gives null.
    return error?.let { jsonAdapter.fromJson(it) }
}
