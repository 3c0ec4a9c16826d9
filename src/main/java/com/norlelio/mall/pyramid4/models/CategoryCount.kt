/*
 * Holds a category string together with an integer count.
 */
package com.norlelio.mall.pyramid4.models

data class CategoryCount(
        val category: String,
        val count: Int)
