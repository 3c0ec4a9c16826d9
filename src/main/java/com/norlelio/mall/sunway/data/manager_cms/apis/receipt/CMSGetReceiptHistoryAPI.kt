/*
 * Loads the signed-in member's receipt history from the CMS backend and stores it in CMSManager's
 * apiData before persisting it. The request is enqueued, so request returns at once and the
 * outcome callback fires later from onResponse or onFailure. On success the caller gets only
 * Success and must read the list from CMSManager.apiData; on an error status the body is turned
 * into a GenericError whose title and detail become a Failure. Error responses that are not the
 * literal "Canceled", and all transport failures, are reported to SnapshotManager together with
 * the current access and push tokens.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.receipt

import com.melviren.sunwaymalls.apis.ReceiptApi
import com.melviren.sunwaymalls.models.GenericAPIException
import com.melviren.sunwaymalls.models.Receipt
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

object CMSGetReceiptHistoryAPI {
    /**
     * Identifies this object in SnapshotManager log entries.
     */
    private val apiName = CMSGetReceiptHistoryAPI::class.java.simpleName
    /**
     * Needed for the reified moshi.adapter<T>() call in the error-parsing path.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun request(outcome: (Outcome) -> Unit) {
        // A missing member id becomes an empty string, so the call is still sent rather than
        // skipped.
        val memberId = Repository.memberId.value ?: ""
        CMSManager.client.createService(ReceiptApi::class.java).getReceiptHistory(memberId)
            .enqueue(object: Callback<List<Receipt>> {
                override fun onResponse(call: Call<List<Receipt>>,
                                        response: Response<List<Receipt>>) {
                    when (response.isSuccessful) {
                        true -> {
                            with(CMSManager) {
                                // Assigned before saveData so the saved state includes the new
                                // list; a null body stores null over any earlier history.
                                apiData.receiptHistory = response.body()
                                saveData()
                            }
                            // Success carries no data; callers read receiptHistory from CMSManager
                            // after this fires.
                            outcome.invoke(Outcome.Success())
                        }
                        false -> {
                            // Log text only, for example memberId = 42.
                            val requestParams = "memberId = $memberId"
                            val code = response.code()
                            val method = response.raw().request.method
                            val url = response.raw().request.url.toString()
                            val body = response.errorBody()
                            // No error body gives a generic message; otherwise the body text
                            // decides between reason phrase, raw text and parsed JSON fields.
                            val error = if (body == null) {
                                CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.",
                                    "__MISSING_ERROR_RESPONSE")
                            } else {
                                // The body stream can be read only once, so its text is kept for
                                // both logging and parsing.
                                val errorString = response.errorBody()?.string()
                                // Prevents a second log entry when the catch block runs after the
                                // try block already logged.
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
                                    // Null or empty text uses the HTTP reason phrase; reason
                                    // Forbidden with code 403 gives title Forbidden and detail
                                    // [403].
                                    if (errorString.isNullOrEmpty()) {
                                        CMSDataManager.GenericError(response.message(), "[$code]",
                                            "__MISSING_ERROR_RESPONSE")
                                    } else {
                                        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                        // Throws on malformed JSON, which sends control to the
                                        // catch block.
                                        val exception = moshi.adapter<GenericAPIException>().fromJson(errorString)
                                        // A JSON null body parses to null, so the unparsed text is
                                        // shown as the detail.
                                        if (exception == null) {
                                            CMSDataManager.GenericError("Error", errorString,
                                                "__MISSING_ERROR_RESPONSE")
                                        } else {
                                            // Only a parsed body supplies its own errorCode; every
                                            // other branch uses __MISSING_ERROR_RESPONSE.
                                            CMSDataManager.GenericError(exception.title, exception.detail,
                                                exception.errorCode)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // Logs the parsing exception locally, separately from the
                                    // SnapshotManager report below.
                                    e.logError("parseProdigiousError")
                                    if (errorString != "Canceled" && !logged) {
                                        SnapshotManager.logError(apiName, "$method $url", requestParams,
                                            code.toString(), errorString.toString(),
                                            Repository.accessToken.value ?: "",
                                            Repository.pushToken.value ?: "")
                                    }
                                    // Detail combines status and reason, for example [502] Bad
                                    // Gateway.
                                    CMSDataManager.GenericError("Error", "[$code] ${response.message()}",
                                        "__MISSING_ERROR_RESPONSE")
                                }
                            }
                            // The errorCode is dropped here; the caller sees only title and
                            // detail.
                            outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
                        }
                    }
                }
                // Handles calls that never produced an HTTP response, so "-" stands in the code
                // column of the log.
                override fun onFailure(call: Call<List<Receipt>>, t: Throwable) {
                    val requestParams = "memberId = $memberId"
                    val method = call.request().method
                    val url = call.request().url.toString()
                    // Falls back to toString when the throwable has no localized message.
                    val message = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(apiName, "$method $url", requestParams, "-", message,
                        Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome.invoke(Outcome.Failure("Error", message))
                }
            })
    }
}
