/*
 * Asks the Ascentis API to sign the current user up for Pals, sending no request body. A
 * successful status stores the returned profile in CRMManager.apiData, persists it, and reports
 * Success. An error status is turned into a titled Failure by CMSManager's parser. A transport
 * failure is logged to SnapshotManager with the method, URL and tokens, and then reported as a
 * Failure titled "Error". Both failure paths pass the literal text "null" as the request parameter
 * because the call takes no request object.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetProfileResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMSignUpPalsAPI {

    private val apiName = this::class.java.simpleName

    fun request(outcome: (Outcome) -> Unit) {

        CMSManager.client.createService(AscentisApi::class.java)
            .signUpPals()
            .enqueue(object: Callback<AscentisGetProfileResponse> {
                override fun onResponse(
                    call: Call<AscentisGetProfileResponse?>,
                    response: Response<AscentisGetProfileResponse>
                ) {
                    if (response.isSuccessful) {
                        // A null body or missing profile sets the stored profile to null, and it
                        // is still saved and reported as Success.
                        CRMManager.apiData.profile = response.body()?.profile
                        // Persisting after the assignment keeps saved data in step with the
                        // profile just received.
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val error = with(CMSManager) { response.parseProdigiousError(apiName, "null") }
                        outcome(Outcome.Failure(
                            title = error.errorTitle,
                            message = error.errorDetail
                        ))
                    }
                }

                override fun onFailure(
                    call: Call<AscentisGetProfileResponse?>,
                    t: Throwable
                ) {
                    // Method and URL come from the call's own request, so the log shows exactly
                    // what was sent, for example a method followed by the endpoint URL.
                    val method = call.request().method
                    val url = call.request().url.toString()
                    val errorMessage = t.localizedMessage ?: t.toString()
                    val logError = "$method $url"
                    // Absent access or push tokens are logged as empty strings instead of null.
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = logError,
                        requestParam =  "null",
                        responseCode = "-",
                        responseContent = errorMessage,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    outcome(Outcome.Failure(title = "Error", message = errorMessage))
                }
            })
    }
}
