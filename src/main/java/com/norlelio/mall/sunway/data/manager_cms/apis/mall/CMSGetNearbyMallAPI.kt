/*
 * Fetches the mall nearest a latitude and longitude from the CMS backend and reports the result
 * through a callback, not a return value. The Retrofit call is enqueued, so request returns at
 * once and the outcome lambda runs later, from onResponse or onFailure. A successful status yields
 * Success with the response's mall; any other status is turned into a GenericError whose title and
 * detail become a Failure. Error responses that are not the literal "Canceled", and all transport
 * failures, are also sent to SnapshotManager with the current access and push tokens.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.mall

import com.melviren.sunwaymalls.apis.MallApi
import com.melviren.sunwaymalls.models.GenericAPIException
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.NearestMallResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSDataManager
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSGetNearbyMallAPI {
    /**
     * Tag passed to SnapshotManager.logError so its entries name this object.
     */
    private val apiName = CMSGetNearbyMallAPI::class.java.simpleName
    /**
     * Opt-in required by the reified moshi.adapter<T>() extension used when parsing error bodies.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun request(latitude: Float, longitude: Float, outcome: (Outcome, Mall?) -> Unit) {
        CMSManager.client.createService(MallApi::class.java).getNearestMall(latitude, longitude)
            .enqueue(object: Callback<NearestMallResponse> {
                override fun onResponse(call: Call<NearestMallResponse>,
                                        response: Response<NearestMallResponse>) {
                    // Retrofit counts only 2xx codes as successful; 3xx, 4xx and 5xx all take the
                    // false branch.
                    when (response.isSuccessful) {
                        true -> {
                            with(CMSManager) {
                                saveData()
                            }
                            // body() can be null even on success, so the caller may receive
                            // Success with a null mall.
                            outcome.invoke(Outcome.Success(), response.body()?.mall)
                        }
                        false -> {
                            // Built only for logging; for example 3.1 and 101.6 give
                            // latitude=3.1&longitude=101.6.
                            val requestParams = "latitude=$latitude&longitude=$longitude"
                            val code = response.code()
                            val method = response.raw().request.method
                            val url = response.raw().request.url.toString()
                            val body = response.errorBody()
                            // Picks the error at one of several levels: no error body, a null or
                            // empty body text, JSON that parses, or JSON that parses to null;
                            // every case except a successful parse uses the
                            // __MISSING_ERROR_RESPONSE code.
                            val error = if (body == null) {
                                CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.",
                                    "__MISSING_ERROR_RESPONSE")
                            } else {
                                // string() consumes the body stream, so the text is read once and
                                // reused for logging and parsing.
                                val errorString = response.errorBody()?.string()
                                // Records whether the try block already logged, so the catch path
                                // does not report the same response twice.
                                var logged = false
                                try {
                                    // Cancelled requests are not reported.
                                    if (errorString != "Canceled") {
                                        SnapshotManager.logError(apiName, "$method $url", requestParams,
                                            code.toString(), errorString.toString(),
                                            Repository.accessToken.value ?: "",
                                            Repository.pushToken.value ?: "")
                                        logged = true
                                    }
                                    // A null or empty body falls back to the HTTP reason phrase;
                                    // reason Not Found with code 404 gives title Not Found and
                                    // detail [404].
                                    if (errorString.isNullOrEmpty()) {
                                        CMSDataManager.GenericError(response.message(), "[$code]",
                                            "__MISSING_ERROR_RESPONSE")
                                    } else {
                                        // A new Moshi instance is built for each error response;
                                        // KotlinJsonAdapterFactory fills the Kotlin model by
                                        // reflection.
                                        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                        val exception = moshi.adapter<GenericAPIException>().fromJson(errorString)
                                        // fromJson returns null when the body is the JSON literal
                                        // null, so the raw text becomes the detail instead.
                                        if (exception == null) {
                                            CMSDataManager.GenericError("Error", errorString,
                                                "__MISSING_ERROR_RESPONSE")
                                        } else {
                                            CMSDataManager.GenericError(exception.title, exception.detail,
                                                exception.errorCode)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // Malformed JSON makes fromJson throw and lands here; the log
                                    // is repeated only if the try block had not logged yet.
                                    e.logError("parseProdigiousError")
                                    if (errorString != "Canceled" && !logged) {
                                        SnapshotManager.logError(apiName, "$method $url", requestParams,
                                            code.toString(), errorString.toString(),
                                            Repository.accessToken.value ?: "",
                                            Repository.pushToken.value ?: "")
                                    }
                                    // Fallback detail joins status and reason, for example [500]
                                    // Internal Server Error.
                                    CMSDataManager.GenericError("Error", "[$code] ${response.message()}",
                                        "__MISSING_ERROR_RESPONSE")
                                }
                            }
                            // Only title and detail reach the caller; the errorCode held in
                            // GenericError is not forwarded.
                            outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail), null)
                        }
                    }
                }
                // Runs when no HTTP response was received, so there is no status and "-" is logged
                // as the code.
                override fun onFailure(call: Call<NearestMallResponse>, t: Throwable) {
                    val requestParams = "latitude=$latitude&longitude=$longitude"
                    val method = call.request().method
                    val url = call.request().url.toString()
                    // localizedMessage may be null, in which case the throwable's toString is
                    // used.
                    val message = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(apiName, "$method $url", requestParams, "-", message,
                        Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome.invoke(Outcome.Failure("Error", message), null)
                }
            })
    }
}
