/*
 * Loads the current member's event reservations and passes the result to the outcome callback when
 * the enqueued request completes. On success the list is stored in
 * CMSManager.apiData.eventReservations and saved before Success is reported. Error responses are
 * logged unless the body reads "Canceled", then decoded with Moshi into a title and detail for
 * Failure, with fallbacks when the body is missing or unparseable. Transport failures are logged
 * and reported through onFailure.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.event

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.GenericAPIException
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

object CMSGetEventTicketsAPI {

    /**
     * Holds "CMSGetEventTicketsAPI", used as the API label in each log entry this request writes.
     */
    private val apiName = CMSGetEventTicketsAPI::class.java.simpleName

    /**
     * Needed because Moshi's reified adapter<T>() extension is experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun request(outcome: (Outcome) -> Unit) {
        // With no member id, an empty string is sent, so the request is still made.
        val memberId = Repository.memberId.value ?: ""

        CMSManager.client.createService(HappeningApi::class.java)
            .getMyEventReservation(memberId)
            .enqueue(object : Callback<List<EventReservation>> {
                override fun onResponse(call: Call<List<EventReservation>>, response: Response<List<EventReservation>>) {
                    if (response.isSuccessful) {
                        // A null body stores null reservations; saving after the assignment keeps
                        // the persisted data in step with apiData.
                        CMSManager.apiData.eventReservations = response.body()
                        CMSManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val params = "memberId = $memberId"
                        val code = response.code()
                        val method = response.raw().request.method
                        val url = response.raw().request.url.toString()
                        val errorBody = response.errorBody()
                        // A null error body gives a fixed "Unknown error" message and is not
                        // logged.
                        val genericError = if (errorBody == null) {
                            CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.",
                                "__MISSING_ERROR_RESPONSE")
                        } else {
                            // The body stream can be read only once, so its text is kept and
                            // reused by both the log and the parser.
                            val errorString = response.errorBody()?.string()
                            var logged = false
                            // Logging and parsing share one try, so an exception from either falls
                            // through to the generic fallback below.
                            try {
                                // cancelled calls are not reported
                                if (errorString != "Canceled") {
                                    SnapshotManager.logError(apiName, "$method $url", params, code.toString(),
                                        errorString.toString(), Repository.accessToken.value ?: "",
                                        Repository.pushToken.value ?: "")
                                    // Set right after logging so the catch block does not log the
                                    // same error again.
                                    logged = true
                                }
                                // An empty body uses the HTTP reason phrase as the title and the
                                // bracketed code as the detail, e.g. "[401]".
                                if (errorString.isNullOrEmpty()) {
                                    CMSDataManager.GenericError(response.message(), "[$code]",
                                        "__MISSING_ERROR_RESPONSE")
                                } else {
                                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    val jsonAdapter = moshi.adapter<GenericAPIException>()
                                    val exception = jsonAdapter.fromJson(errorString)
                                    // A body of JSON null decodes to null, so the raw text is
                                    // reported as the detail.
                                    if (exception == null) {
                                        CMSDataManager.GenericError("Error", errorString,
                                            "__MISSING_ERROR_RESPONSE")
                                    } else {
                                        CMSDataManager.GenericError(exception.title, exception.detail,
                                            exception.errorCode)
                                    }
                                }
                            } catch (e: Throwable) {
                                // Covers malformed JSON, e.g. a plain-text body on a 502 with
                                // reason phrase "Bad Gateway" gives "Error" and "[502] Bad
                                // Gateway".
                                e.logError("parseProdigiousError")
                                if (errorString != "Canceled" && !logged) {
                                    SnapshotManager.logError(apiName, "$method $url", params, code.toString(),
                                        errorString.toString(), Repository.accessToken.value ?: "",
                                        Repository.pushToken.value ?: "")
                                }
                                CMSDataManager.GenericError("Error", "[$code] ${response.message()}",
                                    "__MISSING_ERROR_RESPONSE")
                            }
                        }
                        // The caller receives only the title and detail; the errorCode is dropped
                        // here.
                        outcome(Outcome.Failure(
                            title = genericError.errorTitle,
                            message = genericError.errorDetail))
                    }
                }

                // No HTTP status exists on this path, such as a lost connection, so the code is
                // logged as "-".
                override fun onFailure(call: Call<List<EventReservation>>, t: Throwable) {
                    val params = "memberId = $memberId"
                    val method = call.request().method
                    val url = call.request().url.toString()
                    // localizedMessage can be null; toString then still gives at least the
                    // exception class name.
                    val localizedMessage = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(apiName, "$method $url", params, "-", localizedMessage,
                        Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome(Outcome.Failure(title = "Error",
                        message = localizedMessage))
                }

            })
    }
}
