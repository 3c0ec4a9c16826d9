/*
 * Deletes an event reservation for the current member through the CMS happening API and reports
 * Success or Failure through the outcome callback once the enqueued call completes. Error
 * responses are turned into titled failures by CMSManager's parser, while transport failures are
 * logged to SnapshotManager and reported with the title "Error". Unlike attendance, a successful
 * cancel starts no ticket refresh.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.event

import com.melviren.sunwaymalls.apis.HappeningApi
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSCancelEventReservationAPI{

    private val apiName = javaClass.simpleName

    fun request(reservationId: Int, outcome: (outcome: Outcome) -> Unit) {

        val memberId = Repository.memberId.value ?: ""
        // Used only as context in error reporting, for example memberId 42 and reservationId 7
        // give "memberId = 42, reservationId = 7".
        val requestDetails = "memberId = $memberId, reservationId = $reservationId"

        val api = CMSManager.client.createService(HappeningApi::class.java)
        api.deleteEventReservation(memberId, reservationId)
            .enqueue(object : Callback<Unit> {
                override fun onResponse(
                    call: Call<Unit>,
                    response: Response<Unit>
                ) {
                    // Any 2xx response counts as success, since no response body is read.
                    if (response.isSuccessful) {
                        outcome.invoke(Outcome.Success())
                    } else {
                        val error = with(CMSManager) {
                            response.parseProdigiousError(apiName, requestDetails)
                        }
                        outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    val method = call.request().method
                    val url = call.request().url.toString()
                    // The same message goes both to the log and to the caller's failure.
                    val message = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(apiName, "$method $url", requestDetails, "-", message, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                    outcome.invoke(Outcome.Failure("Error", message))
                }
            })
    }
}
