/*
 * Declares the single GET request for the content JSON under the base URL.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.CMSDataCollection
import retrofit2.Call
import retrofit2.http.GET

interface CMSDataManagerService {
    @GET("datas_v001.json")
    fun fetch(): Call<CMSDataCollection>
}
