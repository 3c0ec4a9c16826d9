/*
 * Asynchronously fetches which tasks of a journey the current member has done and passes an
 * Outcome plus the status to the callback. It follows the same success, server-error and
 * transport-failure paths as the completion call. For error reports it uses a readable parameter
 * string instead of a request object.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.journey

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSGetJourneyTaskDoneStatusAPI {
    private val apiName = this::class.java.simpleName
    fun request(journeyId: Int, outcome: (Outcome, JourneyTaskDonesStatus?) -> Unit) {
        // Unlike the completion call, a missing member id becomes an empty string here, and that
        // empty value is what gets sent.
        val memberId = Repository.memberId.value ?: ""
        // For example "memberId = 42, journeyId = 7"; it is used only for error parsing and
        // logging, not for the call itself.
        val requestParams = "memberId = $memberId, journeyId = $journeyId"
        val client = CMSManager.client.createService(HappeningApi::class.java)
        val call = client.getJourneyTaskDonesStatus(journeyId, memberId)
        call.enqueue(object : Callback<JourneyTaskDonesStatus> {
            override fun onResponse(call: Call<JourneyTaskDonesStatus>, response: Response<JourneyTaskDonesStatus>) {
                if (response.isSuccessful) {
                    outcome.invoke(Outcome.Success(), response.body())
                } else {
                    val error = with(CMSManager) { response.parseProdigiousError(apiName, requestParams) }
                    outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail), null)
                }
            }

            // Reached when no HTTP response was obtained, so the failure is logged with the
            // request line before the caller is told.
            override fun onFailure(call: Call<JourneyTaskDonesStatus>, t: Throwable) {
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url}",
                    requestParams,
                    "-",
                    t.localizedMessage ?: t.toString(),
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )
                outcome.invoke(Outcome.Failure(title = "Error", message = t.localizedMessage ?: t.toString()), null)
            }
        })
    }
}
