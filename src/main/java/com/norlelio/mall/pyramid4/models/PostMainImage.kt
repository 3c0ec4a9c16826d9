/*
 * Holds the image name that Post appends to its asset URL.
 */
package com.norlelio.mall.pyramid4.models

data class PostMainImage(
    var local: String
)
