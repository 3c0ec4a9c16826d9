/*
 * Declares the Retrofit endpoints for the map data (levels, locations, malls, maps), for creating,
 * reading, changing and deleting nodes, for getting an auth token and for sending a kiosk
 * heartbeat. Each method only builds a Call. Nothing is sent until the caller runs execute or
 * enqueue on it. All paths are relative and resolve against the Retrofit base URL.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.AuthToken
import com.melviren.sunwaymalls.models.Heartbeat
import com.melviren.sunwaymalls.models.HeartbeatRequest
import com.melviren.sunwaymalls.models.LevelEditor
import com.melviren.sunwaymalls.models.LocationEditor
import com.melviren.sunwaymalls.models.MallEditor
import com.melviren.sunwaymalls.models.MapEditor
import com.melviren.sunwaymalls.models.NodeEditor
import com.melviren.sunwaymalls.models.NodeEditorRequest
import com.melviren.sunwaymalls.models.PatchedNodeEditorRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiApi {
    /**
     * Sends no body and reads the response as Unit, so the caller learns only whether the HTTP
     * status was a success.
     */
    @POST("api/map/v1/connect/")
    fun apiMapV1ConnectCreate(): Call<Unit>

    @GET("api/map/v1/level/")
    fun apiMapV1LevelList(): Call<List<LevelEditor>>

    /**
     * The id argument replaces {id}, so id 7 requests api/map/v1/level/7/ with the trailing slash
     * kept.
     */
    @GET("api/map/v1/level/{id}/")
    fun apiMapV1LevelRetrieve(@Path("id") id: Int): Call<LevelEditor>

    @GET("api/map/v1/location/")
    fun apiMapV1LocationList(): Call<List<LocationEditor>>

    @GET("api/map/v1/location/{id}/")
    fun apiMapV1LocationRetrieve(@Path("id") id: Int): Call<LocationEditor>

    @GET("api/map/v1/mall/")
    fun apiMapV1MallList(): Call<List<MallEditor>>

    @GET("api/map/v1/mall/{id}/")
    fun apiMapV1MallRetrieve(@Path("id") id: Int): Call<MallEditor>

    @GET("api/map/v1/map/")
    fun apiMapV1MapList(): Call<List<MapEditor>>

    @GET("api/map/v1/map/{id}/")
    fun apiMapV1MapRetrieve(@Path("id") id: Int): Call<MapEditor>

    @POST("api/map/v1/node/")
    fun apiMapV1NodeCreate(@Body nodeEditorRequest: NodeEditorRequest): Call<NodeEditor>

    @DELETE("api/map/v1/node/{id}/")
    fun apiMapV1NodeDestroy(@Path("id") id: Int): Call<Unit>

    @GET("api/map/v1/node/")
    fun apiMapV1NodeList(): Call<List<NodeEditor>>

    /**
     * PATCH sends only the fields set in the request. The PUT below sends a full
     * NodeEditorRequest. Both use the same node/{id}/ path as the GET and the DELETE.
     */
    @PATCH("api/map/v1/node/{id}/")
    fun apiMapV1NodePartialUpdate(@Path("id") id: Int, @Body patchedNodeEditorRequest: PatchedNodeEditorRequest? = null): Call<NodeEditor>

    @GET("api/map/v1/node/{id}/")
    fun apiMapV1NodeRetrieve(@Path("id") id: Int): Call<NodeEditor>

    @PUT("api/map/v1/node/{id}/")
    fun apiMapV1NodeUpdate(@Path("id") id: Int, @Body nodeEditorRequest: NodeEditorRequest): Call<NodeEditor>

    /**
     * Sent as form fields rather than as a serialized body, for example username=a&password=b,
     * with Retrofit URL-encoding each value.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/")
    fun apiV1AuthCreate(@Field("username") username: String, @Field("password") password: String): Call<AuthToken>

    @POST("api/kiosk/v1/kiosk/ping/")
    fun apiKioskV1KioskPingCreate(@Body heartbeatRequest: HeartbeatRequest): Call<Heartbeat>
}
