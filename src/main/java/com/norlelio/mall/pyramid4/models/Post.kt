/*
 * Holds a blog post and builds its page and image URLs from the slug and image name.
 */
package com.norlelio.mall.pyramid4.models

data class Post(
    var title: String,
    var slug: String,
    var mainImage: PostMainImage
) {
    val url get() = "https://mall.example/blogs/$slug"
    val image get() = "https://assets.mall.example/posts/${mainImage.local}"
}
