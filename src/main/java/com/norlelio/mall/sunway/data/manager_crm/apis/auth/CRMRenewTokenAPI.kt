/*
 * Asks the Ascentis API, through the CMS client, for a renewed login token, and reports the result
 * once and asynchronously through the caller's outcome callback. A successful reply updates the
 * stored session and starts dependent loads before Success is reported. An HTTP error or a
 * transport failure is logged and mapped to a Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisLoginResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileAPI
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMRenewTokenAPI {
    private val apiName = this::class.java.simpleName
    fun request(outcome: (Outcome) -> Unit) {
        CMSManager.client.createService(AscentisApi::class.java).renewToken().enqueue(object:
            Callback<AscentisLoginResponse> {
            override fun onResponse(call: Call<AscentisLoginResponse>, response: Response<AscentisLoginResponse>) {
                if (response.isSuccessful) {
                    // A successful response with a null body still reaches here, so accessToken
                    // and memberId become null while isLoggedIn is still set to true.
                    SharedPreferences.accessToken = response.body()?.accessToken
                    SharedPreferences.memberId = response.body()?.memberId
                    SharedPreferences.isLoggedIn = true
                    // The session values are written first, so loadLoginData and the profile
                    // request that follow find the renewed values if they read these preferences.
                    CRMManager.loadLoginData()
                    // The profile result is ignored, and Success is reported without waiting for
                    // it.
                    CRMGetProfileAPI.request { }
                    outcome(Outcome.Success())
                } else {
                    // Logs the failed call and turns the error body into a GenericError
                    val error = with(CMSManager) { response.parseProdigiousError(apiName) }
                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                }
            }
            override fun onFailure(call: Call<AscentisLoginResponse>, t: Throwable)
            {
                // A throwable may have no localized message, so toString() supplies the text for
                // both the log and the Failure.
                val localizedMessage = t.localizedMessage ?: t.toString()
                // A transport failure has no response, so the body is logged as "null", and
                // missing tokens are logged as empty strings.
                SnapshotManager.logError(apiName, "${call.request().method} ${call.request().url}", "null", "-", localizedMessage,
                    Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                outcome(Outcome.Failure("Error", localizedMessage))
            }
        })
    }
}
