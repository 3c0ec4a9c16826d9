/*
 * Loads the carnival map levels from a gzipped JSON file through MapManager's shared Retrofit
 * client and keeps them in MapManager.apiData.carnival. The call is enqueued, so the outcome
 * lambda is invoked asynchronously from Retrofit's callback. A network failure is logged with the
 * access and push tokens and yields Failure. An unsuccessful or empty response gets its outcome
 * from parseCMSMapError. A usable body replaces the stored list before Success is reported.
 */
package com.norlelio.mall.sunway.data.manager_map.apis

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_map.MapManager
import com.norlelio.mall.sunway.data.manager_map.models.MapLevel
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

object MapGetCarnivalAPI {

    private val manager: Interface = MapManager.retrofit.create(Interface::class.java)
    internal val apiName = javaClass.simpleName

    @Suppress("SpellCheckingInspection")
    internal interface Interface {
        /**
         * The relative path is resolved against the base URL configured on MapManager.retrofit.
         */
        @GET("maps/carnival_v001.json.gz")
        fun api(): Call<List<MapLevel>>
    }

    fun request(outcome: (Outcome) -> Unit) {

        this.manager
            .api()
            .enqueue(object : Callback<List<MapLevel>> {

                override fun onFailure(call: Call<List<MapLevel>>, t: Throwable) {
                    SnapshotManager.logError(
                        requestName = this@MapGetCarnivalAPI.apiName,
                        requestUrl = "${call.request().method} ${call.request().url}",
                        requestParam = "null",
                        responseCode = "-",
                        responseContent = t.localizedMessage ?: t.toString(),
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    outcome(Outcome.Failure())
                }

                override fun onResponse(call: Call<List<MapLevel>>, response: Response<List<MapLevel>>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The body was checked for null just above, so the !! holds, and any
                        // earlier carnival data is overwritten.
                        MapManager.apiData.carnival = response.body()!!
                        outcome(Outcome.Success())
                    } else outcome(
                        with(MapManager) { response.parseCMSMapError(this@MapGetCarnivalAPI.apiName, null) },
                    )
                }
            })
    }
}
