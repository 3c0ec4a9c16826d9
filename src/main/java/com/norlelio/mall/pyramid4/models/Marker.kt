/*
 * Pairs a marker id with an image string.
 */
package com.norlelio.mall.pyramid4.models

data class Marker(
    val id: Int,
    val image: String
    )
