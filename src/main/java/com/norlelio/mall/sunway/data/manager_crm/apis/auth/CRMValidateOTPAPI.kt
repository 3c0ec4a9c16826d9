/*
 * Sends a phone number and OTP to the Ascentis validate-OTP endpoint through the CMS client's
 * Retrofit service and reports the result through the caller's callback. The call is asynchronous,
 * and the callback gets one of three results. On a 2xx status it gets Success with the token from
 * the response body. On an error status it gets a Failure built by CMSManager's error parser. On a
 * transport failure the call is first logged to SnapshotManager and the callback gets a generic
 * "Error" Failure. Both failure paths pass a null token.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisValidateOTPRequest
import com.melviren.sunwaymalls.models.AscentisValidateOTPResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMValidateOTPAPI {
    /**
     * The object's simple class name, used as the request name in every error report from this
     * call.
     */
    private val apiName = this.javaClass.simpleName

    /**
     * Returns as soon as the call is queued; outcome runs later from exactly one of Retrofit's
     * onResponse or onFailure.
     */
    fun request(
        phoneNumber: String,
        otp: String,
        outcome: (Outcome, String?) -> Unit
    ) {
        CMSManager.client
            .createService(AscentisApi::class.java)
            .validateOtp(
                AscentisValidateOTPRequest(phoneNumber, otp)
            ).enqueue(object : Callback<AscentisValidateOTPResponse> {
                override fun onResponse(
                    call: Call<AscentisValidateOTPResponse>,
                    response: Response<AscentisValidateOTPResponse>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx with an empty body still counts as Success but passes a null
                        // token, so callers must handle a null token on success.
                        outcome(Outcome.Success(), response.body()?.token)
                    } else {
                        // The OTP itself is kept out of the error report
                        val params = "phoneNumber = $phoneNumber, otp = ***"
                        // parseProdigiousError is called inside with(CMSManager), so its receiver
                        // is CMSManager; the masked params string goes into its report.
                        val genericError = with(CMSManager) { response.parseProdigiousError(apiName, params) }

                        outcome(
                            Outcome.Failure(
                                genericError.errorTitle,
                                genericError.errorDetail
                            ), null
                        )
                    }
                }

                override fun onFailure(
                    call: Call<AscentisValidateOTPResponse>,
                    t: Throwable
                ) {
                    // The OTP itself is kept out of the error report
                    val params = "phoneNumber = $phoneNumber, otp = ***"
                    val endPoint = "${call.request().method} ${call.request().url}"
                    // No HTTP response exists on this path, so the status code is reported as "-".
                    val statusCode = "-"
                    // localizedMessage can be null; toString() then gives at least the exception
                    // class name.
                    val response = t.localizedMessage ?: t.toString()

                    // Report the failed call
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = endPoint,
                        requestParam = params,
                        responseCode = statusCode,
                        responseContent = response,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )

                    outcome(
                        Outcome.Failure("Error", response), null
                    )
                }
            })
    }
}
