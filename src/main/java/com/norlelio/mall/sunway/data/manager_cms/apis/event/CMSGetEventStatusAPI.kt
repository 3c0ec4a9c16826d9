/*
 * Fetches the current member's event statuses and reports the result through the outcome callback
 * once the enqueued call finishes. A successful body is stored in CMSManager.apiData.eventStatuses
 * and persisted before Success is sent. An HTTP error is logged to SnapshotManager unless its body
 * is exactly "Canceled", then parsed with Moshi into a title and detail for Failure. Network
 * failures go to onFailure, which logs the throwable's message and reports it.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.event

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.EventStatus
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

object CMSGetEventStatusAPI {

    /**
     * The simple class name, "CMSGetEventStatusAPI", is passed as the API label in every
     * SnapshotManager.logError call below.
     */
    private val apiName = CMSGetEventStatusAPI::class.java.simpleName

    /**
     * The opt-in covers Moshi's reified adapter<T>() extension, which is marked as experimental
     * stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun request(outcome: (Outcome) -> Unit) {
        // A missing member id becomes an empty string, so the request is still sent rather than
        // skipped.
        val memberId = Repository.memberId.value ?: ""

        CMSManager.client.createService(HappeningApi::class.java)
            .getEventReservation(memberId)
            .enqueue(object: Callback<List<EventStatus>> {
                override fun onResponse(call: Call<List<EventStatus>>, response: Response<List<EventStatus>>) {
                    if (response.isSuccessful) {
                        // body() may be null, in which case the stored statuses become null;
                        // saveData runs after the assignment so the persisted copy holds the new
                        // value.
                        CMSManager.apiData.eventStatuses = response.body()
                        CMSManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val params = "memberId = $memberId"
                        val code = response.code()
                        val method = response.raw().request.method
                        val url = response.raw().request.url.toString()
                        val errorBody = response.errorBody()
                        val genericError = if (errorBody == null) {
                            CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.",
                                "__MISSING_ERROR_RESPONSE")
                        } else {
                            // string() consumes the error body, so it is read once here and the
                            // same text is reused for logging and parsing.
                            val errorString = response.errorBody()?.string()
                            var logged = false
                            try {
                                // cancelled calls are not reported
                                if (errorString != "Canceled") {
                                    SnapshotManager.logError(apiName, "$method $url", params, code.toString(),
                                        errorString.toString(), Repository.accessToken.value ?: "",
                                        Repository.pushToken.value ?: "")
                                    // Marks the error as logged so the catch block does not log it
                                    // a second time if parsing throws afterwards.
                                    logged = true
                                }
                                // With no body text, the reason phrase becomes the title and the
                                // code becomes the detail, e.g. a 404 gives "Not Found" and
                                // "[404]".
                                if (errorString.isNullOrEmpty()) {
                                    CMSDataManager.GenericError(response.message(), "[$code]",
                                        "__MISSING_ERROR_RESPONSE")
                                } else {
                                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    val jsonAdapter = moshi.adapter<GenericAPIException>()
                                    val exception = jsonAdapter.fromJson(errorString)
                                    // fromJson returns null when the body is the JSON literal
                                    // null; the raw text is then shown as the detail.
                                    if (exception == null) {
                                        CMSDataManager.GenericError("Error", errorString,
                                            "__MISSING_ERROR_RESPONSE")
                                    } else {
                                        CMSDataManager.GenericError(exception.title, exception.detail,
                                            exception.errorCode)
                                    }
                                }
                            } catch (e: Throwable) {
                                // Reached when the body is not valid JSON, e.g. an HTML page on a
                                // 500 with reason phrase "Server Error" yields "Error" and "[500]
                                // Server Error".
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
                        // Only the title and detail reach the caller; the errorCode held in
                        // GenericError is not passed on.
                        outcome(Outcome.Failure(
                            title = genericError.errorTitle,
                            message = genericError.errorDetail))
                    }
                }

                // Runs when no HTTP response arrived, e.g. on a timeout, so "-" is logged in place
                // of a status code.
                override fun onFailure(call: Call<List<EventStatus>>, t: Throwable) {
                    val params = "memberId = $memberId"
                    val method = call.request().method
                    val url = call.request().url.toString()
                    val localizedMessage = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(apiName, "$method $url", params, "-", localizedMessage,
                        Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome(Outcome.Failure(title = "Error",
                        message = localizedMessage))
                }

            })
    }
}
