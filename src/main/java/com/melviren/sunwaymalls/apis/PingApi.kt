/*
 * Declares one GET endpoint, api/v1/ping/, which returns CMSData.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.CMSData
import retrofit2.Call
import retrofit2.http.GET

interface PingApi {
    @GET("api/v1/ping/")
    fun ping(): Call<CMSData>
}
