/*
 * Sends the given license plates to the Ascentis service and reports the result once through the
 * outcome callback. The call is queued asynchronously. On an HTTP success the returned list
 * replaces the plates cached in CRMManager, which are then saved. A non-success status becomes a
 * Failure through CMSManager's parser, and a transport error is logged before a Failure is
 * reported.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.LicensePlateRequest
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMUpdateLicensePlateAPI {
    /**
     * The object's simple name labels this call in error parsing and logs.
     */
    private val apiName = javaClass.simpleName

    fun request(licensePlates: List<LicensePlate>, outcome: (Outcome) -> Unit) {
        // Only licensePlate and active are copied into each request item. An empty input list
        // sends an empty list.
        val request = licensePlates.map {
            LicensePlateRequest(
                licensePlate = it.licensePlate, active = it.active
            )
        }
        CMSManager.client.createService(AscentisApi::class.java)
            .updateLicensePlate(request)
            .enqueue(object : Callback<List<LicensePlate>> {
                override fun onResponse(
                    call: Call<List<LicensePlate>>, response: Response<List<LicensePlate>>
                ) {
                    if (response.isSuccessful) {
                        // The response body replaces the cached list as a whole, so a success with
                        // no body stores null here.
                        CRMManager.apiData.licensePlates = response.body()
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        val errorTitle: String
                        val errorDetail: String
                        with(CMSManager) { response.parseProdigiousError(apiName, request) }.apply {
                            errorTitle = this.errorTitle
                            errorDetail = this.errorDetail
                        }
                        outcome(Outcome.Failure(errorTitle, errorDetail))
                    }
                }

                override fun onFailure(call: Call<List<LicensePlate>>, t: Throwable) {
                    // Falls back to toString when there is no localized message, so the Failure
                    // always carries text.
                    val message = t.localizedMessage ?: t.toString()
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
