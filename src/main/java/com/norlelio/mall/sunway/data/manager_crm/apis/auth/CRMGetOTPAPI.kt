/*
 * Asks the backend to send a one-time password of the given type to a phone number, and reports
 * the result through one Outcome callback. The request is built on CMSManager's client and
 * enqueued, so the outcome arrives later on Retrofit's callback. Transport failures are logged to
 * SnapshotManager with the current access and push tokens before being reported. Non-2xx replies
 * are turned into a title and detail by parseProdigiousError.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetOTPRequest
import com.melviren.sunwaymalls.models.AscentisGetOTPResponse
import com.melviren.sunwaymalls.models.OTPTypeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetOTPAPI {

    /**
     * Simple class name of this object, used as the tag in error logs.
     */
    private val apiName = this::class.java.simpleName

    fun request(phoneNumber: String, type: OTPTypeEnum, outcome: (Outcome) -> Unit) {

        val callback = object : Callback<AscentisGetOTPResponse> {
            override fun onFailure(call: Call<AscentisGetOTPResponse>, t: Throwable) {
                val method = call.request().method
                val url = call.request().url.toString()
                // The localized message can be null, so this falls back to toString to keep the
                // failure detail non-null.
                val res = t.localizedMessage ?: t.toString()
                SnapshotManager.logError(
                    apiName,
                    method + " " + url,
                    "phoneNumber" + " = " + phoneNumber,
                    "-",
                    res,
                    Repository.accessToken.value ?: "",
                    Repository.pushToken.value ?: ""
                )

                outcome.invoke(Outcome.Failure("Error", res))
            }

            override fun onResponse(call: Call<AscentisGetOTPResponse>, response: Response<AscentisGetOTPResponse>) {
                if (response.isSuccessful) {
                    // A 2xx reply counts as success on its own, and the response body is not read.
                    outcome.invoke(Outcome.Success())
                } else {
                    // CMSManager is made the receiver so that its parseProdigiousError can be
                    // called on the response, and the qualified this picks this object's apiName.
                    val error = with(CMSManager) { response.parseProdigiousError(this@CRMGetOTPAPI.apiName, "phoneNumber = $phoneNumber") }
                    outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
                }
            }
        }


        CMSManager.client.createService(AscentisApi::class.java)
            .getOtp(AscentisGetOTPRequest(phoneNumber, type))
            .enqueue(callback)
    }
}
