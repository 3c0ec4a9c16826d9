/*
 * Lets Moshi read and write URI values as plain JSON strings.
 */
package com.melviren.sunwaymalls.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

public class URIAdapter {
    @ToJson
    fun toJson(uri: URI) = uri.toString()

    @FromJson
    fun fromJson(s: String) = URI.create(s)
}
