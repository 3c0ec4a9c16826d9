/*
 * Sends an attendance code for one event reservation to the CMS happening API, together with the
 * current member id and profile details, and reports the result through the outcome callback. The
 * call is enqueued, so request returns at once and the callback runs later. On a successful
 * response it starts a refresh of the event tickets before reporting success. On an error response
 * it builds the failure from CMSManager's error parser, and on a transport failure it logs the
 * call to SnapshotManager and reports a failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.event

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.SubmitAttendanceRequest
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSAttendEventAPI {

    private val apiName = javaClass.simpleName

    fun request(reservationId: Int, attendanceCode: String, outcome: (outcome: Outcome) -> Unit) {

        // A missing member id becomes an empty string, and the request is still sent with it.
        val memberId = Repository.memberId.value ?: ""
        // If no profile is loaded, name, card number and mobile number are all sent as null.
        val profile = Repository.profile.value
        val cardNo = profile?.cardNo
        val name = profile?.name
        val mobileNo = profile?.mobileNo

        val attendRequest = SubmitAttendanceRequest(
            memberId,
            attendanceCode,
            reservationId,
            name,
            cardNo,
            mobileNo
        )

        val api = CMSManager.client.createService(HappeningApi::class.java)
        api.attendEventReservation(attendRequest)
            .enqueue(object : Callback<EventReservation> {
                override fun onResponse(
                    call: Call<EventReservation>,
                    response: Response<EventReservation>
                ) {
                    if (response.isSuccessful) {
                        // The ticket refresh ignores its own outcome and does not delay the
                        // success callback.
                        CMSGetEventTicketsAPI.request { }
                        outcome.invoke(Outcome.Success())
                    } else {
                        val error = with(CMSManager) {
                            response.parseProdigiousError(apiName, attendRequest)
                        }
                        outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<EventReservation>, t: Throwable) {
                    val method = call.request().method
                    val url = call.request().url.toString()
                    // Falls back to the exception's string form when it has no localized message.
                    val message = t.localizedMessage ?: t.toString()
                    // The access and push tokens are logged as empty strings when absent.
                    SnapshotManager.logError(apiName, "$method $url", attendRequest.toString(), "-", message, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome.invoke(Outcome.Failure("Error", message))
                }
            })
    }
}
