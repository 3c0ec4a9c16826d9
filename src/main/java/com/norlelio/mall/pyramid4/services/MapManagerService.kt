/*
 * Retrofit endpoint returning the level list, relative to the maps base URL.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.MapLevel
import retrofit2.Call
import retrofit2.http.GET

interface MapManagerService {
    @GET("maps_v002.json")
    fun fetch(): Call<List<MapLevel>>
}
