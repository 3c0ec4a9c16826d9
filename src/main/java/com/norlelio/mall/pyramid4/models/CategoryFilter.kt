/*
 * Holds a title with an id that may be null.
 */
package com.norlelio.mall.pyramid4.models

data class CategoryFilter(
    val id: Int?,
    val title: String)
