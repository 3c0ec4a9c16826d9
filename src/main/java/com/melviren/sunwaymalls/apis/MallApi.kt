/*
 * Declares two nearest-mall lookups at different paths, with the same parameters and response
 * type. A null coordinate is left out of the query.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.NearestMallResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MallApi {
    @GET("api/v1/get-nearest-mall/")
    fun getNearestMall(@Query("latitude") latitude: Float? = null, @Query("longitude") longitude: Float? = null): Call<NearestMallResponse>

    @GET("mall/get-nearest-mall/")
    fun getNearestMall2(@Query("latitude") latitude: Float? = null, @Query("longitude") longitude: Float? = null): Call<NearestMallResponse>
}
