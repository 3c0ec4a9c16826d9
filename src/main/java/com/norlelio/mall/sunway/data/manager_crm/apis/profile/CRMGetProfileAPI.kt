/*
 * Loads the member profile through an AscentisApi service built from CMSManager.client and reports
 * the result through the caller's outcome callback. The request is queued, so outcome runs later
 * from a Retrofit callback and is never called before request returns. On a 2xx reply only the
 * profile field of the response body is kept in CRMManager.apiData and saved, then Success is
 * reported. An error status becomes a Failure parsed by CMSManager. A transport error is logged to
 * SnapshotManager and then reported as a generic Failure.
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

object CRMGetProfileAPI {

    private val apiName = this::class.java.simpleName

    fun request(outcome: (Outcome) -> Unit) {
        CMSManager.client.createService(AscentisApi::class.java).getProfile().enqueue(object : Callback<AscentisGetProfileResponse> {
            override fun onResponse(call: Call<AscentisGetProfileResponse>, response: Response<AscentisGetProfileResponse>) {
                if (response.isSuccessful) {
                    // A missing body or a missing profile field both store null, clearing the old
                    // profile, and the call still ends in Success.
                    CRMManager.apiData.profile = response.body()?.profile
                    // Saving comes after the assignment so the stored data holds the new profile.
                    CRMManager.saveData()

                    outcome(Outcome.Success())

                } else {
                    val error = with(CMSManager) { response.parseProdigiousError(apiName) }
                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))

                }
            }

            override fun onFailure(call: Call<AscentisGetProfileResponse>, t: Throwable) {
                // Falls back to toString when the throwable has no localized message.
                val message = t.localizedMessage ?: t.toString()
                // Logging runs before outcome, and null access or push tokens are logged as empty
                // strings.
                SnapshotManager.logError(
                    apiName,
                    "${call.request().method} ${call.request().url.toString()}",
                    "null",
                    "-",
                    message,
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )
                outcome(Outcome.Failure("Error", message))
            }
        })
    }

}
