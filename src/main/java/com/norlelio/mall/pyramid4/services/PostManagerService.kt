/*
 * Retrofit endpoint for the latest public posts, using an absolute path on the base host and a
 * page size of 100.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Post
import retrofit2.Call
import retrofit2.http.GET

interface PostManagerService {
    @GET("/__system_/directory-live/v1/public/posts/latest?size=100")
    fun fetch(): Call<List<Post>>
}
