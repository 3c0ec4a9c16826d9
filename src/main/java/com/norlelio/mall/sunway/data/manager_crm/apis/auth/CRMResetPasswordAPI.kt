/*
 * Sends a password reset to the Ascentis API through the CMS client, using the validated OTP
 * token, the new password and the phone number, then reports Success or Failure asynchronously
 * through the outcome callback. The real password goes only into the outgoing request. Both error
 * paths build a copy of the request with the password replaced by asterisks before logging it.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisResetPasswordRequest
import com.melviren.sunwaymalls.models.AscentisResetPasswordResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMResetPasswordAPI {
    private val apiName = this::class.java.simpleName
    fun request(validatedOtpToken: String, newPassword: String, phoneNumber: String, outcome: (Outcome) -> Unit) {
        // The arguments must follow the constructor's order: token, then password, then phone.
        val request = AscentisResetPasswordRequest(validatedOtpToken, newPassword, phoneNumber)
        CMSManager.client.createService(AscentisApi::class.java).resetPassword(request).enqueue(object:
            Callback<AscentisResetPasswordResponse> {
            override fun onResponse(call: Call<AscentisResetPasswordResponse>, response: Response<AscentisResetPasswordResponse>) {
                if (response.isSuccessful) {
                    // The response body is never read, so any successful status counts as success.
                    outcome(Outcome.Success())
                } else {
                    // Logs the failed call (password masked) and turns the error body into a GenericError
                    val error = with(CMSManager) { response.parseProdigiousError(apiName, AscentisResetPasswordRequest(validatedOtpToken, "********", phoneNumber)) }
                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                }
            }
            override fun onFailure(call: Call<AscentisResetPasswordResponse>, t: Throwable)
            {
                // A separate masked copy is built so that logError receives asterisks instead of
                // the real password, and its toString() is logged as the request body.
                val maskedRequest = AscentisResetPasswordRequest(validatedOtpToken, "********", phoneNumber)
                val localizedMessage = t.localizedMessage ?: t.toString()
                SnapshotManager.logError(apiName, "${call.request().method} ${call.request().url}", maskedRequest.toString(), "-",
                    localizedMessage, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                // The title is the fixed word "Error", and the detail is the throwable's message
                // or its toString().
                outcome(Outcome.Failure("Error", localizedMessage))
            }
        })
    }
}
