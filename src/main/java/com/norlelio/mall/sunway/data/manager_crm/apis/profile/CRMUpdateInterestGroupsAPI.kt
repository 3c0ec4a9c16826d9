/*
 * Sends the member's chosen interest groups to the Ascentis service asynchronously through
 * Retrofit, and reports the result through the caller's outcome callback. On a successful status,
 * the profile returned by the server replaces the cached profile in CRMManager.apiData, saveData
 * is called, and Success is delivered. A non-success status is turned into a Failure using the
 * parsed server error. A transport failure is logged to SnapshotManager and then reported as a
 * Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisUpdateInterestsRequest
import com.melviren.sunwaymalls.models.AscentisUpdateInterestsResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMUpdateInterestGroupsAPI {

    //region Constants
    private val apiName = this::class.java.simpleName
    //endregion

    //region API
    fun request(
        interestGroups: List<String>,
        outcome: (Outcome) -> Unit
    ) {

        // Built once before enqueueing so both callbacks can capture it; its toString is sent as
        // the request parameter in error reports.
        val request = AscentisUpdateInterestsRequest(interestGroups)

        CMSManager.client
            .createService(AscentisApi::class.java)
            .updateInterests(request)
            .enqueue(object : Callback<AscentisUpdateInterestsResponse> {

                override fun onResponse(
                    call: Call<AscentisUpdateInterestsResponse>,
                    response: Response<AscentisUpdateInterestsResponse>
                ) {
                    when (response.isSuccessful) {
                        true -> {
                            // A successful status with an empty body sets the cached profile to
                            // null, and the call is still reported as Success.
                            CRMManager.apiData.profile = response.body()?.profile
                            CRMManager.saveData()
                            outcome(Outcome.Success())
                        }
                        else -> {

                            // parseProdigiousError is an extension reachable only inside the
                            // CMSManager scope, so it is called within with(CMSManager). Its
                            // errorTitle and errorDetail become the Failure's title and message.
                            val error = with(CMSManager) { response.parseProdigiousError(apiName, request.toString()) }
                            outcome(
                                Outcome.Failure(
                                    title = error.errorTitle,
                                    message = error.errorDetail,
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<AscentisUpdateInterestsResponse>, t: Throwable) {
                    // Throwable.localizedMessage can be null, so the exception's toString is used
                    // instead to keep the message non-null.
                    val localizedMessage = t.localizedMessage ?: t.toString()
                    // No HTTP response exists in this path, so the response code is logged as "-".
                    // Missing tokens are logged as empty strings.
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = "${call.request().method} ${call.request().url}",
                        requestParam = request.toString(),
                        responseCode = "-",
                        responseContent = localizedMessage,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    outcome(
                        Outcome.Failure(
                            title = "Error",
                            message = localizedMessage
                        )
                    )
                }
            })
    }
    //endregion
}
