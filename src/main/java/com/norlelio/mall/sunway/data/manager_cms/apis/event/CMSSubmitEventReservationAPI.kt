/*
 * Submits a reservation for an event slot on behalf of the signed-in member to the CMS happening
 * service, then reports back through a callback that takes an Outcome and the reservation. The
 * request is built from the current values in Repository and from the given kids, and the Retrofit
 * call is enqueued asynchronously. A success starts a ticket refresh through CMSGetEventTicketsAPI
 * and then passes the response body on. An HTTP error is turned into a title and detail and logged
 * to SnapshotManager. A transport failure is logged and reported with the throwable's message.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.event

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.GenericAPIException
import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.KidRequest
import com.melviren.sunwaymalls.models.SubmitEventReservationRequest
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

object CMSSubmitEventReservationAPI {
    /**
     * Used as the tag in every SnapshotManager.logError call below.
     */
    private val apiName = this::class.java.simpleName

    /**
     * The opt-in covers the reified moshi.adapter<T>() call, which depends on experimental stdlib
     * type reflection.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun request(
        eventSlotId: Int,
        adultCount: Int,
        kids: List<Kid> = emptyList(),
        outcome: (Outcome, EventReservation?) -> Unit
    ) {
        // A missing member id or push token is sent as an empty string, and nothing stops the
        // request from being made.
        val memberId = Repository.memberId.value ?: ""
        val profile = Repository.profile.value
        val name = profile?.name ?: ""
        val pushToken = Repository.pushToken.value ?: ""
        // These stay nullable, so they go out as null when there is no profile.
        val cardNo = profile?.cardNo
        val mobileNo = profile?.mobileNo
        // With the default empty list, an empty kid list is sent.
        val kidRequests = kids.map {
            KidRequest(it.name, it.cardNo, it.primaryCardNo, it.cardTier, it.gender, it.dob)
        }

        val params = SubmitEventReservationRequest(
            memberId,
            eventSlotId,
            adultCount,
            name,
            cardNo,
            mobileNo,
            pushToken,
            kidRequests
        )
        // A new service proxy is created on each call.
        val call = CMSManager.client.createService(HappeningApi::class.java).submitEventReservation(params)

        call.enqueue(object : Callback<EventReservation> {
            override fun onResponse(call: Call<EventReservation>, response: Response<EventReservation>) {
                if (response.isSuccessful) {
                    // Its callback does nothing, so the result of the ticket refresh is ignored.
                    CMSGetEventTicketsAPI.request { }
                    // The body can still be null on a successful response.
                    outcome(Outcome.Success(), response.body())
                } else {
                    val code = response.code()
                    val method = response.raw().request.method
                    val url = response.raw().request.url.toString()
                    val errorBody = response.errorBody()
                    // Turn the error body into a title/detail pair, logging it to the snapshot service unless the call was canceled
                    val error = if (errorBody == null) {
                        // When there is no error body, a fixed error is used and nothing is
                        // logged.
                        CMSDataManager.GenericError(
                            "Error",
                            "Unknown error: missing ErrorResponse.",
                            "__MISSING_ERROR_RESPONSE"
                        )
                    } else {
                        // Reading string() consumes the body, so the single result is kept and
                        // reused for both logging and parsing.
                        val errorString = response.errorBody()?.string()
                        // Tracks whether logging already happened, so the catch block does not log
                        // the same error a second time when parsing throws after logging.
                        var logged = false
                        try {
                            // This compares the raw body text with the literal "Canceled".
                            if (errorString != "Canceled") {
                                SnapshotManager.logError(
                                    apiName,
                                    "$method $url",
                                    params.toString(),
                                    code.toString(),
                                    errorString.toString(),
                                    Repository.accessToken.value ?: "",
                                    Repository.pushToken.value ?: ""
                                )
                                logged = true
                            }
                            // For an empty body, the title is the HTTP reason phrase and the
                            // detail is the code, for example "[404]".
                            if (errorString.isNullOrEmpty()) {
                                CMSDataManager.GenericError(
                                    response.message(),
                                    "[$code]",
                                    "__MISSING_ERROR_RESPONSE"
                                )
                            } else {
                                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                val jsonAdapter = moshi.adapter<GenericAPIException>()
                                // Malformed JSON throws and goes to the catch block. A JSON
                                // literal null returns null and falls back to the raw text.
                                val apiException = jsonAdapter.fromJson(errorString)
                                if (apiException == null) {
                                    CMSDataManager.GenericError(
                                        "Error",
                                        errorString,
                                        "__MISSING_ERROR_RESPONSE"
                                    )
                                } else {
                                    CMSDataManager.GenericError(
                                        apiException.title,
                                        apiException.detail,
                                        apiException.errorCode
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            // This also catches failures inside the first logError, in which case
                            // logged is still false and logging is tried again.
                            e.logError("parseProdigiousError")
                            if (errorString != "Canceled" && !logged) {
                                SnapshotManager.logError(
                                    apiName,
                                    "$method $url",
                                    params.toString(),
                                    code.toString(),
                                    errorString.toString(),
                                    Repository.accessToken.value ?: "",
                                    Repository.pushToken.value ?: ""
                                )
                            }
                            // For example, a 502 with the message "Bad Gateway" gives the detail
                            // "[502] Bad Gateway".
                            CMSDataManager.GenericError(
                                "Error",
                                "[$code] ${response.message()}",
                                "__MISSING_ERROR_RESPONSE"
                            )
                        }
                    }
                    // Only the title and detail reach the caller, and the errorCode is dropped.
                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail), null)
                }
            }

            override fun onFailure(call: Call<EventReservation>, t: Throwable) {
                // When there is no localized message, the throwable's toString is used.
                val message = t.localizedMessage ?: t.toString()
                // The status is logged as "-" because no HTTP response exists.
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url}",
                    params.toString(),
                    "-",
                    message,
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )
                outcome(Outcome.Failure("Error", message), null)
            }
        })
    }
}
