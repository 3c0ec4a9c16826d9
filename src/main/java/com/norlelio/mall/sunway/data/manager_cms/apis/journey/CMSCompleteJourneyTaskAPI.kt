/*
 * Sends one journey task code to the CMS service asynchronously as a completion request and passes
 * an Outcome plus the returned status to the caller's callback. The request is built from the
 * member id and profile held in Repository, so those should be loaded first. A non-2xx response
 * becomes a Failure through CMSManager's error parser. A transport failure is logged through
 * SnapshotManager with the access and push tokens, then reported as a Failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.journey

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.CompleteJourneyTaskRequest
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSCompleteJourneyTaskAPI {
    /**
     * Resolves to "CMSCompleteJourneyTaskAPI" and tags both error parsing and logging.
     */
    private val apiName = this::class.java.simpleName
    fun request(journeyId: Int, code: String, outcome: (Outcome, JourneyTaskDonesStatus?) -> Unit) {
        // With no member loaded, memberId falls back to "0" and missing profile fields to empty
        // strings, so the request is still sent.
        val memberId = Repository.memberId.value ?: "0"
        val profile = Repository.profile.value
        val request = CompleteJourneyTaskRequest(
            memberId = memberId,
            journey = journeyId,
            code = code,
            memberName = profile?.name ?: "",
            memberPhone = profile?.mobileNo ?: "",
            memberCard = profile?.cardNo ?: "",
        )
        val client = CMSManager.client.createService(HappeningApi::class.java)
        val call = client.completeJourneyTask(request)
        call.enqueue(object : Callback<JourneyTaskDonesStatus> {
            override fun onResponse(call: Call<JourneyTaskDonesStatus>, response: Response<JourneyTaskDonesStatus>) {
                if (response.isSuccessful) {
                    // The body can be null even on success, so callers must handle a Success with
                    // a null status.
                    outcome.invoke(Outcome.Success(), response.body())
                } else {
                    val error = with(CMSManager) { response.parseProdigiousError(apiName, request) }
                    outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail), null)
                }
            }

            override fun onFailure(call: Call<JourneyTaskDonesStatus>, t: Throwable) {
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url}",
                    "$request",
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
