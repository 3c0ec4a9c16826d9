/*
 * Downloads a list of map levels from a gzipped JSON endpoint through Retrofit and reports the
 * result to a caller-supplied callback. request enqueues the call asynchronously. On success it
 * stores the parsed list in MapManager.apiData.velocity before invoking the callback with Success,
 * so the caller can read the data as soon as it is notified. On a transport failure or an
 * unsuccessful response it logs to SnapshotManager with the current access and push tokens. It
 * then turns the status code and error body into an Outcome.Failure.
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
 * MapGetVelocityAPI
 *
 * Expose function:
 * |  request | /maps/velocity_v001.json.gz
 * When API response contains errorCode == "__MISSING_ERROR_RESPONSE", possible reason is:
 * Retrofit didn't receive error response from the API via errorBody.
 */
object MapGetVelocityAPI{
    /**
     * The object's simple class name, passed as the request name in every logError call here.
     */
    private val apiName: String = this::class.java.simpleName

    interface Interface{
        @GET("maps/velocity_v001.json.gz")
        fun api(): Call<List<MapLevel>>
    }

    /**
     * The Retrofit proxy is created when the object is first accessed, so MapManager.retrofit must
     * already be usable by then.
     */
    private val manager: Interface = MapManager.retrofit.create(Interface::class.java)

    fun request(outcome: (Outcome) -> Unit) {
        val o = object : Callback<List<MapLevel>> {

            override fun onFailure(call: Call<List<MapLevel>>, t: Throwable) {

                // Combines the HTTP method and the full URL, giving for example "GET " followed by
                // the resolved velocity URL.
                val endpoint = "${call.request().method} ${call.request().url}"
                // Falls back to toString when the throwable has no localized message, so the log
                // never receives null.
                val localizeMsg = t.localizedMessage ?: t.toString()
                SnapshotManager.logError(apiName, endpoint, "null", "-", localizeMsg, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")

                // The failure carries no title, message or code, unlike the failures built from an
                // HTTP response.
                outcome(Outcome.Failure())
            }

            @OptIn(ExperimentalStdlibApi::class)
            override fun onResponse(
                call: Call<List<MapLevel>>,
                response: Response<List<MapLevel>>
            ) {
                // A successful response with a null body falls through to the error branch.
                // Retrofit gives such a response no errorBody, so it ends in the
                // missing-error-response failure.
                if (response.isSuccessful && response.body() != null) {
                    // The data is stored before the callback runs, so a caller reacting to Success
                    // sees the new list.
                    MapManager.apiData.velocity = response.body()!!

                    outcome(Outcome.Success())
                }
                else {
                    val statusCode = response.code()

                    val endpoint = "${response.raw().request.method} ${response.raw().request.url}"

                    // The new FailureResponse in String from API response.
                    // This may be available from API response. Not from exceptions.
                    // When it is empty, to generate string of statusCode.
                    val errorBody = if (response.errorBody() == null) {
                        val errorMessage = "Unknown error: missing ErrorResponse."

                        // Note: logError(..., apiName, endpoint, ...) is not running here.
                        return outcome(Outcome.Failure("Error",
                            errorMessage,
                            statusCode,
                            "__MISSING_ERROR_RESPONSE"))
                    } else {
                        // string() consumes the body stream, so the text is read once here and
                        // reused for logging and parsing.
                        response.errorBody()?.string()
                    }

                    // The branches are checked in order: 5xx, then 404, then a non-empty body,
                    // then the generic case. For example, a 503 with a JSON body becomes "Server
                    // Error" without being parsed.
                    val fr = try {
                        SnapshotManager.logError(requestName = apiName,
                            requestUrl = endpoint,
                            requestParam = "",
                            responseCode = statusCode.toString(),
                            responseContent = errorBody.toString(),
                            userToken = Repository.accessToken.value ?: "",
                            pushToken = Repository.pushToken.value ?: "")

                        if (statusCode >= 500) {
                            Outcome.Failure("Server Error",
                                "[${statusCode}] ${response.message()}",
                                statusCode,
                                "__MISSING_ERROR_RESPONSE")
                        } else if (statusCode == 404) {
                            Outcome.Failure("Page not found",
                                "[${statusCode}] ${response.message()}",
                                statusCode,
                                "__MISSING_ERROR_RESPONSE")
                        } else if (!errorBody.isNullOrEmpty()) {
                            // To parse error response to convert to Error response class.
                            val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            // A fresh Moshi is built for each failure. Malformed JSON throws here
                            // and is handled by the catch below, and a JSON null literal yields
                            // null.
                            val errorResponse = moshi.adapter<GenericAPIException>().fromJson(errorBody)

                            if (errorResponse == null) {
                                Outcome.Failure("Error",
                                    errorBody, statusCode, "__MISSING_ERROR_RESPONSE")
                            } else {
                                // Uses the server's own title, detail, status code and error code,
                                // which may differ from the HTTP code.
                                Outcome.Failure(errorResponse.title,
                                    errorResponse.detail,
                                    errorResponse.statusCode, errorResponse.errorCode)
                            }
                        } else {
                            // Reached when the error body is an empty string, for example a 400
                            // with no content.
                            Outcome.Failure("Error", "[${statusCode}]", statusCode,
                                "__MISSING_ERROR_RESPONSE")
                        }
                    } catch (error: Throwable) {
                        // Any exception inside the try, including a parse error, ends as "Server
                        // Error". logError may already have run above, so the same response can be
                        // logged twice.
                        error.logError("parseCMSError")

                        SnapshotManager.logError(requestName = apiName,
                            requestUrl = endpoint,
                            requestParam = "",
                            responseCode = statusCode.toString(),
                            responseContent = errorBody.toString(),
                            userToken = Repository.accessToken.value ?: "",
                            pushToken = Repository.pushToken.value ?: "")

                        Outcome.Failure("Server Error",
                            "[$statusCode] ${response.message()}", statusCode, "__MISSING_ERROR_RESPONSE")
                    }

                    // Every path through the error branch except the early return reports exactly
                    // one Failure.
                    outcome(fr)
                }
            }
        }

        manager.api().enqueue(o)
    }//request
}//MapGetVelocityAPI
