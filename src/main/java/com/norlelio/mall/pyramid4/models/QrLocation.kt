/*
 * Holds an id, title and kind as immutable values.
 */
package com.norlelio.mall.pyramid4.models

data class QrLocation(
    val id: Int,
    val title: String,
    val kind: String
)
