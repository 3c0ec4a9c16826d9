/*
 * Submits the member's answer to a contest through the CMS happening API and reports the result
 * through the outcome callback. The payload combines the given contest id, answer and optional
 * receipt UUID with the member id, card number, name and mobile number read from Repository at
 * call time. Unlike the status fetch, a success caches nothing and its response body is ignored.
 * HTTP errors and transport failures map to Failure the same way, with the payload as the logged
 * request context.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.contest

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.SubmitParticipation
import com.melviren.sunwaymalls.models.SubmitParticipationRequest
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

object CMSSubmitContestParticipationAPI {

    private val apiName = this::class.java.simpleName

    fun request(
        contestId: Int,
        answer: String,
        receiptUuid: UUID? = null,
        outcome: (Outcome) -> Unit
    ) {
        val memberId = Repository.memberId.value ?: ""
        // If no profile is loaded, card number, name and mobile number are all sent as null.
        val profile = Repository.profile.value
        val payload = SubmitParticipationRequest(
            contestId,
            memberId,
            answer,
            profile?.cardNo,
            profile?.name,
            profile?.mobileNo,
            receiptUuid?.toString()
        )
        CMSManager.client.createService(HappeningApi::class.java)
            .submitContestParticipation(submitParticipationRequest = payload)
            .enqueue(object : Callback<SubmitParticipation> {
                override fun onResponse(call: Call<SubmitParticipation>, response: Response<SubmitParticipation>) {
                    if (response.isSuccessful) {
                        outcome(Outcome.Success())
                    } else {
                        val error = with(CMSManager) {
                            // The payload object itself is passed as the request context here.
                            response.parseProdigiousError(apiName, payload)
                        }
                        outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<SubmitParticipation>, t: Throwable) {
                    val errorMessage = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = call.request().method + " " + call.request().url.toString(),
                        requestParam = payload.toString(),
                        responseCode = "-",
                        responseContent = errorMessage,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    outcome(Outcome.Failure("Error", errorMessage))
                }
            })
    }
}
