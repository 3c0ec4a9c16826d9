/*
 * Downloads the Putra map as a list of MapLevel objects and reports the result through the outcome
 * callback. request enqueues an asynchronous call built from the Retrofit instance shared by
 * MapManager. On success the levels are written into MapManager.apiData.putra before
 * Outcome.Success is delivered, so handlers can read them straight away. Transport errors and
 * unsuccessful responses are logged through SnapshotManager with the current access and push
 * tokens, or empty strings when those are null. Each is then turned into an Outcome.Failure,
 * classified by status code and, where possible, by parsing the error body as GenericAPIException
 * JSON.
 */
package com.norlelio.mall.sunway.data.manager_map.apis

import com.melviren.sunwaymalls.models.GenericAPIException
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_map.MapManager
import com.norlelio.mall.sunway.data.manager_map.models.MapLevel
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
MapGetPutraAPI
===============
An api to get the map data for Putra
 */
object MapGetPutraAPI {
    //region Definitions
    private val manager: Interface = MapManager.retrofit.create(Interface::class.java)
    /**
     * Resolves to the object's simple class name, used as the source tag on every SnapshotManager
     * entry this object writes.
     */
    private val apiName = this::class.java.simpleName

    interface Interface {
        /**
         * The relative path is resolved against the base URL configured on MapManager.retrofit,
         * whose converter produces the MapLevel list.
         */
        @GET("maps/putra_v001.json.gz")
        fun api(): Call<List<MapLevel>>
    }
    //endregion

    //region API functions
    fun request(outcome: (Outcome) -> Unit) {
        // enqueue runs asynchronously, so request returns at once and outcome is invoked later
        // from one of the two callbacks.
        manager.api().enqueue(object : Callback<List<MapLevel>> {
            // Reached when no HTTP response was obtained or conversion failed; with no status
            // available, the log gets "null" and "-" placeholders.
            override fun onFailure(call: Call<List<MapLevel>>, t: Throwable) {
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url}",
                    "null",
                    "-",
                    t.localizedMessage ?: t.toString(),
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )
                outcome(Outcome.Failure())
            }

            // Required because the reified moshi.adapter<T>() extension used below relies on
            // typeOf, which is marked experimental.
            @OptIn(ExperimentalStdlibApi::class)
            override fun onResponse(call: Call<List<MapLevel>>, response: Response<List<MapLevel>>) {
                // A 2xx response with a null body also lands in the else branch; Retrofit gives it
                // no errorBody, so it yields the "Unknown error" failure.
                if (response.isSuccessful && response.body() != null) {
                    /// Success
                    val result = response.body()!!
                    // Stored before outcome runs so a Success handler sees the new data.
                    MapManager.apiData.putra = result
                    outcome(Outcome.Success())
                } else {
                    /// Failure: bad response
                    val code = response.code()
                    val method = response.raw().request.method
                    val url = response.raw().request.url.toString()
                    val errorBody = response.errorBody()
                    outcome(
                        if (errorBody == null) {
                            Outcome.Failure(
                                "Error",
                                "Unknown error: missing ErrorResponse.",
                                code,
                                "__MISSING_ERROR_RESPONSE"
                            )
                        } else {
                            // The body stream can be read only once, so it is captured here and
                            // reused for logging, parsing and the fallback message.
                            val error = response.errorBody()?.string()
                            try {
                                SnapshotManager.logError(
                                    apiName,
                                    "$method $url",
                                    "",
                                    code.toString(),
                                    error.toString(),
                                    Repository.accessToken.value ?: "",
                                    Repository.pushToken.value ?: ""
                                )
                                // Status checks precede parsing: a 503 or a 404 is reported from
                                // response.message() even if its body holds valid JSON.
                                if (code >= 500) {
                                    Outcome.Failure(
                                        "Server Error",
                                        "[$code] ${response.message()}",
                                        code,
                                        "__MISSING_ERROR_RESPONSE"
                                    )
                                } else if (code == 404) {
                                    Outcome.Failure(
                                        "Page not found",
                                        "[$code] ${response.message()}",
                                        code,
                                        "__MISSING_ERROR_RESPONSE"
                                    )
                                } else if (error.isNullOrEmpty()) {
                                    // Covers other statuses with an empty body, e.g. a 401 with no
                                    // content gives "[401]".
                                    Outcome.Failure("Error", "[$code]", code, "__MISSING_ERROR_RESPONSE")
                                } else {
                                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    val jsonAdapter = moshi.adapter<GenericAPIException>()
                                    // fromJson returns null for a JSON null literal, and the raw
                                    // body text then becomes the message; malformed JSON throws
                                    // into the catch.
                                    jsonAdapter.fromJson(error)?.let {
                                        Outcome.Failure(it.title, it.detail, it.statusCode, it.errorCode)
                                    } ?: Outcome.Failure("Error", error, code, "__MISSING_ERROR_RESPONSE")
                                }
                            } catch (e: Throwable) {
                                // After logging the parse exception and the request again, a
                                // generic server error is reported whatever the status code was.
                                e.logError("parseCMSError")
                                SnapshotManager.logError(
                                    apiName,
                                    "$method $url",
                                    "",
                                    code.toString(),
                                    error.toString(),
                                    Repository.accessToken.value ?: "",
                                    Repository.pushToken.value ?: ""
                                )
                                Outcome.Failure(
                                    "Server Error",
                                    "[$code] ${response.message()}",
                                    code,
                                    "__MISSING_ERROR_RESPONSE"
                                )
                            }
                        }
                    )
                }
            }
        })
    }
    //endregion
}
