/*
 * Fetches the member's kids list from the AscentisApi service and caches it in CRMManager,
 * reporting through the outcome callback. On an HTTP success the list replaces apiData.kiddies and
 * is persisted before Success is signalled. Error responses go through CMSManager's parser, and
 * transport failures are logged to SnapshotManager before a Failure titled "Error".
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.GetKidsResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetKidsAPI {

    internal val apiName = CRMGetKidsAPI::class.java.simpleName

    fun request(
        outcome: (Outcome) -> Unit
    ) {
        CMSManager.client.createService(AscentisApi::class.java)
            .getKids().enqueue(object : Callback<GetKidsResponse> {
                override fun onResponse(
                    call: Call<GetKidsResponse>,
                    response: Response<GetKidsResponse>
                ) {
                    if (response.isSuccessful) {
                        // An empty success body clears any cached kiddies, because null is
                        // assigned and then saved.
                        CRMManager.apiData.kiddies = response.body()?.kiddies
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        // The call sends no body, so the literal string "null" is passed where the
                        // parser takes the request for context.
                        val e = with(CMSManager) { response.parseProdigiousError(apiName, "null") }
                        outcome(Outcome.Failure(e.errorTitle, e.errorDetail))
                    }
                }

                override fun onFailure(call: Call<GetKidsResponse>, t: Throwable) {
                    val snapshotParameters = "${call.request().method} ${call.request().url}"
                    val snapshotResponse = t.localizedMessage ?: t.toString()
                    // The payload is recorded as the text "null" to match the error parser. The
                    // tokens fall back to an empty string when they are unset.
                    SnapshotManager.logError(
                        apiName,
                        snapshotParameters,
                        "null",
                        "-",
                        snapshotResponse,
                        "${Repository.accessToken.value ?: ""}",
                        "${Repository.pushToken.value ?: ""}"
                    )
                    outcome(Outcome.Failure("Error", snapshotResponse))
                }

            })
    }
}
