/*
 * Wrapper pairing a success flag with an optional string-to-string map.
 */
package com.norlelio.mall.pyramid4.models

data class SystemCodeResult(
    var result: Map<String, String>?,
    var success: Boolean
)
