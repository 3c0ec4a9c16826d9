/*
 * Checks whether a mobile number is available on the backend and passes back an Outcome together
 * with a nullable flag. The call is built on CMSManager's client and enqueued, so the callback
 * runs later from Retrofit. Transport failures are logged to SnapshotManager with the current
 * access and push tokens before being reported. Non-2xx replies are turned into a title and detail
 * by parseProdigiousError. On every failure path the flag is null.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisIsMobileNumberAvailableRequest
import com.melviren.sunwaymalls.models.AscentisIsMobileNumberAvailableResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMIsMobileAvailableAPI {

    /**
     * Simple class name of this object, used as the tag in error logs.
     */
    private val apiName = this::class.java.simpleName

    fun request(mobileNumber: String, outcome: (Outcome, Boolean?) -> Unit) {

        val callback = object : Callback<AscentisIsMobileNumberAvailableResponse> {
            override fun onFailure(call: Call<AscentisIsMobileNumberAvailableResponse>, t: Throwable) {
                val method = call.request().method
                val url = call.request().url.toString()
                // The localized message can be null, so this falls back to toString to keep the
                // failure detail non-null.
                val res = t.localizedMessage ?: t.toString()
                SnapshotManager.logError(
                    apiName,
                    method + " " + url,
                    "mobileNumber" + " = " + mobileNumber,
                    "-",
                    res,
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )

                outcome.invoke(Outcome.Failure("Error", res), null)
            }

            override fun onResponse(
                call: Call<AscentisIsMobileNumberAvailableResponse>,
                response: Response<AscentisIsMobileNumberAvailableResponse>
            ) {
                if (response.isSuccessful) {
                    // Success can still carry a null flag when the body is missing, so callers
                    // must not read a null flag as taken or free.
                    outcome.invoke(Outcome.Success(), response.body()?.isMobileNumberAvailable)
                } else {
                    // CMSManager is made the receiver so that its parseProdigiousError can be
                    // called on the response.
                    val error = with(CMSManager) { response.parseProdigiousError(this@CRMIsMobileAvailableAPI.apiName, "mobileNumber = $mobileNumber") }
                    outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail), null)
                }
            }


        }

        // The request goes out asynchronously, and exactly one of the two callback methods reports
        // the outcome.
        CMSManager.client.createService(AscentisApi::class.java)
            .isMobileNumberAvailable(AscentisIsMobileNumberAvailableRequest(mobileNumber))
            .enqueue(callback)
    }
}
