/*
 * Pairs a name with a value read from the JSON key colValue.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json

data class DynamicValue(
    @Json(name = "name") var name:String,
    @Json(name = "colValue") var value:String,
)
