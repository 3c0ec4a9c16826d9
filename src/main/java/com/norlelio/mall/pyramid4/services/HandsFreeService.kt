/*
 * Declares the hands-free endpoints as Retrofit calls that HandsFreeManager enqueues. The
 * converter serializes the data classes as JSON bodies, and their property names, such as
 * user_token, become the field names.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.models.TokenResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface HandsFreeService {

    /**
     * Sent without an Authorization header.
     */
    @GET ("api/v1/dev/ping/")
    fun ping(): Call<Any>

    data class GetToken(
        val token:String,
        val uat:Boolean
    )
    @POST ("api/v1/user/auth/")
    fun getToken(@Body params : GetToken): Call<TokenResult>

    data class AddPushToken(
        val user_token:String,
        val push_token:String
    )
    @POST ("api/v1/push/register/")
    fun addPushToken(
        @Header("Authorization") token:String,
        @Body params : AddPushToken): Call<Any>

    /**
     * The returned array is decoded into Order objects.
     */
    @GET("api/v1/item/")
    fun getOrders(
        @Header("Authorization") token:String
    ): Call<List<Order>>


    /**
     * Takes a raw RequestBody, so the caller's multipart body is sent as built, with its own
     * content type and boundary.
     */
    @POST("api/v1/item/dropoff/")
    fun createOrder(
        @Header("Authorization") token:String,
        @Body requestBody: RequestBody
    ): Call<Any>

}
