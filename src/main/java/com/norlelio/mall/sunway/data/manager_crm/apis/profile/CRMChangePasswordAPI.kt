/*
 * Sends a password change to AscentisApi and reports the result through one Outcome callback.
 * request wraps both passwords in the request body, creates the service from CMSManager.client and
 * enqueues the call, so it returns at once and the callback fires later. An HTTP 2xx reply becomes
 * Outcome.Success. Any other reply is turned into a title and detail by CMSManager's
 * parseProdigiousError. A transport failure is logged to SnapshotManager and reported with the
 * throwable's message.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisChangePasswordRequest
import com.melviren.sunwaymalls.models.AscentisChangePasswordResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMChangePasswordAPI {
    /**
     * The object's simple class name, used to tag parsed errors and log entries.
     */
    internal val apiName = this::class.java.simpleName

    fun request(oldPassword: String, newPassword: String, outcome: (Outcome) -> Unit) {
        val request = AscentisChangePasswordRequest(
            oldPassword = oldPassword,
            newPassword = newPassword
        )

        CMSManager.client.createService(AscentisApi::class.java)
            .changePassword(request)
            .enqueue(object: Callback<AscentisChangePasswordResponse> {
                override fun onResponse(call: Call<AscentisChangePasswordResponse>, response: Response<AscentisChangePasswordResponse>) {
                    if (response.isSuccessful) {
                        outcome(Outcome.Success())
                        // Returning here stops the error path below from also calling outcome for
                        // a 2xx reply.
                        return
                    }

                    // Parses the error body and reports it to the snapshot log
                    val error = with(CMSManager) {
                        response.parseProdigiousError(apiName)
                    }

                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                }

                override fun onFailure(call: Call<AscentisChangePasswordResponse>, t: Throwable) {
                    // Falls back to toString when the throwable has no message, so the reported
                    // detail is never null.
                    val localizedMessage = t.localizedMessage ?: t.toString()

                    SnapshotManager.logError(
                        apiName,
                        "${call.request().method} ${call.request().url}",
                        "null",
                        "-",
                        localizedMessage,
                        Repository.accessToken.value ?: "",
                        Repository.pushToken.value ?: ""
                    )

                    outcome(Outcome.Failure("Error", localizedMessage))
                }
            })
    }
}
