/*
 * Declares the HTTP endpoints for membership-based promotions, contests, event registration and
 * activity tasks, which Retrofit turns into an implementation. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Paths have no leading slash, so they
 * resolve against the base URL given to Retrofit. Promotions, contests and activity tasks each
 * pair a GET that checks status with a POST to the same path that submits. The nested data classes
 * are POST bodies, and their @Json names set the JSON keys Moshi writes.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.TaskDone
import com.squareup.moshi.Json
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CMSAPIManagerService {

    @GET("api/v1/user/ping/")
    fun ping() : Call<Any>

    /**
     * The membership goes in the query string here, while the matching POST carries it in the
     * body.
     */
    @GET("api/v1/promotion/{pk}/redeem/")
    fun checkRedeem(@Path("pk") pk: Int, @Query("membership") membership: String) : Call<Any>


    data class SubmitPromoCode(
        @Json(name="membership") val membership: String,
        @Json(name="code") val code: String,
        @Json(name="answer") val answer: String
    )

    data class ContestAnswer(
        @Json(name="membership") val membership: String,
        @Json(name="answer") val answer: String
    )

    data class RegisterEvent(
        @Json(name="membership") val membership: String
    )

    data class SubmitActivityCode(
        @Json(name="membership") val membership: String,
        @Json(name = "code") val code: String
    )

    /**
     * The pk argument fills the {pk} placeholder in the path.
     */
    @POST("api/v1/promotion/{pk}/redeem/")
    fun submitPromoCode(@Path("pk") pk: Int, @Body params: SubmitPromoCode) : Call<Any>

    @GET("api/v1/contest/{pk}/participate/")
    fun checkContest(@Path("pk") pk: Int, @Query("membership") membership: String) : Call<Any>

    @POST("api/v1/contest/{pk}/participate/")
    fun submitContestAnswer(@Path("pk") pk: Int, @Body params: ContestAnswer) : Call<Any>

    @POST("api/v1/highlight/{pk}/register/")
    fun registerEvent(@Path("pk") pk: Int, @Body params: RegisterEvent) : Call<Any>

    @POST("api/v1/activity/{pk}/redeem/")
    fun submitActivityCode(@Path("pk") pk: Int, @Body params: SubmitActivityCode) : Call<Any>

    data class SubmitTaskCode(
        @Json(name="membership") val membership: String,
        @Json(name="task") val task: Int,
        @Json(name="code") val code: String
    )

    @POST("api/v1/activity/{pk}/task/")
    fun submitTaskCode(@Path("pk") pk: Int, @Body params: SubmitTaskCode) : Call<Any>

    /**
     * Only this endpoint has a typed response; the Call<Any> endpoints leave Moshi's generic maps
     * and lists for the caller to read.
     */
    @GET("api/v1/activity/{pk}/task/")
    fun getCompletedTask(@Path("pk") pk: Int, @Query("membership") membership: String) : Call<List<TaskDone>>
}
