/*
 * Fetches the member's license plates through an AscentisApi service built from CMSManager.client
 * and reports the result through the caller's outcome callback. The request is queued, so outcome
 * runs later from a Retrofit callback and is never called before request returns. On a 2xx reply
 * the list is stored in CRMManager.apiData and saved before Success is reported. An error status
 * is parsed by CMSManager into a titled Failure. A transport error is logged to SnapshotManager
 * and then reported as a generic Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetLicensePlateAPI {

    private val apiName = this::class.java.simpleName

    fun request(outcome: (Outcome) -> Unit) {
        CMSManager.client.createService(AscentisApi::class.java).getLicensePlate().enqueue(object: Callback<List<LicensePlate>> {
            override fun onResponse(call: Call<List<LicensePlate>>, response: Response<List<LicensePlate>>) {
                if (response.isSuccessful) {
                    // A 2xx reply with no body stores null here, replacing any earlier list, and
                    // still reports Success.
                    CRMManager.apiData.licensePlates = response.body()
                    CRMManager.saveData()

                    outcome(Outcome.Success())

                } else {
                    val error = with(CMSManager) { response.parseProdigiousError(apiName) }
                    outcome(Outcome.Failure(error.errorTitle, error.errorDetail))

                }
            }

            override fun onFailure(call: Call<List<LicensePlate>>, t: Throwable) {
                // localizedMessage can be null, so toString gives the fallback text.
                val message = t.localizedMessage ?: t.toString()
                // Logged before outcome runs, so the record is written even if the caller's
                // handler throws; missing tokens are sent as empty strings.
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
