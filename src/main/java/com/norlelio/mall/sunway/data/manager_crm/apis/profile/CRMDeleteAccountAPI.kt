/*
 * Deletes the account through AscentisApi.deleteAccount, which takes no arguments, and reports the
 * result through one Outcome callback. The call is enqueued, so request returns before the reply
 * arrives. An HTTP 2xx reply maps to Success. A non-2xx reply is parsed by CMSManager into an
 * error title and detail. A transport failure is logged to SnapshotManager with the request method
 * and URL, then reported as a Failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisDeleteAccountResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMDeleteAccountAPI {
    internal val apiName = this::class.java.simpleName

    fun request(outcome: (Outcome) -> Unit) {
        CMSManager.client.createService(AscentisApi::class.java)
            .deleteAccount()
            .enqueue(object: Callback<AscentisDeleteAccountResponse> {
                override fun onResponse(call: Call<AscentisDeleteAccountResponse>, response: Response<AscentisDeleteAccountResponse>) {
                    if (response.isSuccessful) {
                        outcome(Outcome.Success())
                        // The early return makes each reply produce exactly one outcome.
                        return
                    }

                    // Parses the error body and reports it to the snapshot log
                    val error = with(CMSManager) {
                        response.parseProdigiousError(apiName)
                    }

                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                }

                override fun onFailure(call: Call<AscentisDeleteAccountResponse>, t: Throwable) {
                    val localizedMessage = t.localizedMessage ?: t.toString()

                    // A missing access or push token is passed as an empty string, so the log call
                    // always gets non-null text.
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
