/*
 * Declares the Retrofit endpoints for badges and badge activity, filtered by a member_id query
 * parameter, and for looking up activity content types and their objects.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.ActivityContentType
import com.melviren.sunwaymalls.models.ContentTypeObject
import com.melviren.sunwaymalls.models.GetActivityResponse
import com.melviren.sunwaymalls.models.GetBadgesResponse
import com.melviren.sunwaymalls.models.SubmitActivityRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BadgeApi {
    @GET("api/v1/badge/activity/")
    fun getActivity(@Query("member_id") memberId: String): Call<GetActivityResponse>

    @GET("api/v1/badge/contenttypes/")
    fun getActivityContentTypes(): Call<List<ActivityContentType>>

    @GET("api/v1/badge/")
    fun getBadges(@Query("member_id") memberId: String): Call<GetBadgesResponse>

    @GET("api/v1/badge/contenttypes/objects/")
    fun getObjectsByContentType(): Call<List<ContentTypeObject>>

    /**
     * Uses the same path as getActivity. The POST submits an activity and returns the same type
     * that the GET reads.
     */
    @POST("api/v1/badge/activity/")
    fun submitActivity(@Body submitActivityRequest: SubmitActivityRequest): Call<GetActivityResponse>
}
