/*
 * Fetches the Pyramid map levels and delivers the outcome of the request asynchronously through a
 * callback. request builds its call from MapManager's shared Retrofit instance and enqueues it. A
 * successful, non-empty response replaces MapManager.apiData.pyramid and then signals
 * Outcome.Success. Every other path ends in Outcome.Failure. The failure is chosen by status code
 * first, then by whether the error body is empty, and last by decoding that body as a
 * GenericAPIException. Failures are recorded through SnapshotManager along with the access and
 * push tokens held by Repository.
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
MapGetPyramidAPI
================
An api to get the map data for Pyramid
*/
object MapGetPyramidAPI {
    //region Definitions
    private val manager: Interface = MapManager.retrofit.create(Interface::class.java)
    /**
     * Holds the object's simple class name, passed as the first argument to each
     * SnapshotManager.logError call below.
     */
    private val apiName = this::class.java.simpleName

    interface Interface {
        /**
         * The converter on MapManager.retrofit decodes the downloaded payload into the MapLevel
         * list declared as the return type.
         */
        @GET("maps/pyramid_v001.json.gz")
        fun api(): Call<List<MapLevel>>
    }
    //endregion

    //region API functions
    fun request(outcome: (Outcome) -> Unit) {
        // The callback fires after the network work finishes, so callers must rely on outcome
        // rather than on request returning.
        manager.api().enqueue(object : Callback<List<MapLevel>> {
            override fun onFailure(call: Call<List<MapLevel>>, t: Throwable) {
                // No status code exists on this path; if the throwable has no localized message,
                // an empty string is logged as the message.
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url}",
                    "null",
                    "-",
                    t.localizedMessage ?: "",
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )
                outcome(Outcome.Failure())
            }

            // The reified adapter<GenericAPIException>() call depends on the experimental typeOf,
            // hence the opt-in.
            @OptIn(ExperimentalStdlibApi::class)
            override fun onResponse(call: Call<List<MapLevel>>, response: Response<List<MapLevel>>) {
                // The body is non-null-checked together with isSuccessful, so the !! below cannot
                // throw.
                if (response.isSuccessful && response.body() != null) {
                    /// Success
                    val result = response.body()!!
                    // Assigned before outcome is called, so the pyramid data is in place when
                    // Success arrives.
                    MapManager.apiData.pyramid = result
                    outcome(Outcome.Success())
                } else {
                    /// Failure: bad response
                    val code = response.code()
                    val method = response.raw().request.method
                    val url = response.raw().request.url.toString()
                    // For a successful response with a null body this is null, sending it to the
                    // "Unknown error" branch without logging.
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
                            // Read once into error because the stream cannot be consumed twice;
                            // error.toString() logs "null" if string() yields nothing.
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
                                // Ordering matters: a 500 returns "Server Error" and a 404 "Page
                                // not found" without looking at the body at all.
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
                                    Outcome.Failure("Error", "[$code]", code, "__MISSING_ERROR_RESPONSE")
                                } else {
                                    // Moshi with the reflective Kotlin adapter factory is built on
                                    // each call and maps the body's fields onto
                                    // GenericAPIException.
                                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    val jsonAdapter = moshi.adapter<GenericAPIException>()
                                    // A decoded object supplies title, detail, statusCode and
                                    // errorCode; a null result falls back to the raw body text
                                    // with the HTTP code.
                                    jsonAdapter.fromJson(error)?.let {
                                        Outcome.Failure(it.title, it.detail, it.statusCode, it.errorCode)
                                    } ?: Outcome.Failure("Error", error, code, "__MISSING_ERROR_RESPONSE")
                                }
                            } catch (e: Throwable) {
                                // Any exception raised while logging or decoding is caught here
                                // and reported as a generic server error.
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
