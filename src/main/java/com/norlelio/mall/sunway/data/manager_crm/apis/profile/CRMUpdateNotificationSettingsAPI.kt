/*
 * Sends the SMS opt-in and the chosen mailing lists to the Ascentis service and reports the result
 * once through the outcome callback. The call is queued asynchronously. On an HTTP success only
 * the profile from the response is kept: it is written into CRMManager's cached data and saved
 * before Success is reported. A non-success status goes through CMSManager's error parser to build
 * a Failure. A transport error is logged to SnapshotManager with the request and tokens, then
 * reported as a Failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisUpdateNotificationsRequest
import com.melviren.sunwaymalls.models.AscentisUpdateNotificationsResponse
import com.melviren.sunwaymalls.models.MailingListsEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMUpdateNotificationSettingsAPI {
    private val apiName = javaClass.simpleName

    fun request(
        smsSubscription: Boolean,
        mailingLists: List<MailingListsEnum>,
        outcome: (Outcome) -> Unit
    ) {
        // One request instance is built here so that the same object is sent, parsed on error and
        // logged on failure.
        val request = AscentisUpdateNotificationsRequest(smsSubscription, mailingLists)
        CMSManager.client.createService(AscentisApi::class.java)
            .updateNotifications(request)
            .enqueue(object : Callback<AscentisUpdateNotificationsResponse> {
                override fun onResponse(
                    call: Call<AscentisUpdateNotificationsResponse>,
                    response: Response<AscentisUpdateNotificationsResponse>
                ) {
                    if (response.isSuccessful) {
                        // A body without a profile, or a missing body, sets the cached profile to
                        // null.
                        CRMManager.apiData.profile = response.body()?.profile
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val errorTitle: String
                        val errorDetail: String
                        // with(CMSManager) brings parseProdigiousError into scope as an extension
                        // on the response. apply copies its title and detail into the locals used
                        // for the Failure.
                        with(CMSManager) { response.parseProdigiousError(apiName, request) }.apply {
                            errorTitle = this.errorTitle
                            errorDetail = this.errorDetail
                        }
                        outcome(Outcome.Failure(errorTitle, errorDetail))
                    }
                }

                override fun onFailure(call: Call<AscentisUpdateNotificationsResponse>, t: Throwable) {
                    val message = t.localizedMessage ?: t.toString()
                    // Missing tokens are logged as empty strings, so logging never receives null.
                    SnapshotManager.logError(
                        apiName,
                        "${call.request().method} ${call.request().url}",
                        "$request", "-", message,
                        Repository.accessToken.value ?: "",
                        Repository.pushToken.value ?: ""
                    )
                    outcome(Outcome.Failure("Error", message))
                }
            })
    }
}
