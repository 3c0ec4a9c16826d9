/*
 * Fetches the member's contest statuses from the CMS happening API asynchronously and reports
 * through the outcome callback. On an HTTP success the body replaces
 * CMSManager.apiData.contestStatuses and is persisted with saveData. An HTTP error is turned into
 * a title and detail by CMSManager's parseProdigiousError, while a transport failure is logged to
 * SnapshotManager and returned as a Failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.contest

import com.melviren.sunwaymalls.apis.HappeningApi
import com.melviren.sunwaymalls.models.ContestStatus
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSGetContestStatusAPI {

    private val apiName = this::class.java.simpleName

    fun request(outcome: (Outcome) -> Unit) {
        // An absent member id becomes an empty string, so the request is still sent rather than
        // skipped.
        val memberId = Repository.memberId.value ?: ""
        CMSManager.client.createService(HappeningApi::class.java)
            .getContestStatus(memberId = memberId)
            .enqueue(object : Callback<List<ContestStatus>> {
                override fun onResponse(call: Call<List<ContestStatus>>, response: Response<List<ContestStatus>>) {
                    if (response.isSuccessful) {
                        CMSManager.apiData.contestStatuses = response.body()
                        // Saving after the assignment is what makes the new statuses part of the
                        // persisted data.
                        CMSManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val error = with(CMSManager) {
                            // with(CMSManager) brings parseProdigiousError into scope, and the
                            // member id is passed as the request context.
                            response.parseProdigiousError(apiName, "memberId = $memberId")
                        }
                        outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<List<ContestStatus>>, t: Throwable) {
                    val errorMessage = t.localizedMessage ?: t.toString()
                    // No HTTP response exists on this path, so the response code is logged as "-"
                    // and the exception message is logged as the content.
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = call.request().method + " " + call.request().url.toString(),
                        requestParam = "memberId = $memberId",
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
