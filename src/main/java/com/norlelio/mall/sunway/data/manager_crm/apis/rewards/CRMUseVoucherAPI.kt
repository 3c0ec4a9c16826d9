/*
 * Marks a voucher as used at a given outlet through the Ascentis service and reports the result
 * asynchronously to a callback. A Retrofit call from CMSManager's client is enqueued. A 2xx
 * response yields Success, an error response is parsed by CMSManager into a titled Failure, and a
 * transport failure is logged to SnapshotManager before a generic Failure is sent. On success it
 * also triggers a rewards refresh before reporting.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisUseVoucherRequest
import com.melviren.sunwaymalls.models.AscentisUseVoucherResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMUseVoucherAPI {

    private val apiName = this::class.java.simpleName
    fun request(voucherCode: String, outletCode: String, outcome: (outcome: Outcome) -> Unit) {
        val request = AscentisUseVoucherRequest(voucherCode, outletCode)
        CMSManager.client.createService(AscentisApi::class.java)
            .useVoucher(request)
            .enqueue(object :
                Callback<AscentisUseVoucherResponse> {
                override fun onResponse(
                    call: Call<AscentisUseVoucherResponse>,
                    response: Response<AscentisUseVoucherResponse>
                ) {
                    if (response.isSuccessful) {
                        // Refresh the cached rewards after a voucher is used
                        CRMGetMyRewardsAPI.request {}
                        val resp = Outcome.Success()
                        outcome(resp)
                    } else {
                        // CMSManager's parser receives the API name and the request, and only the
                        // title and detail of its result reach the caller.
                        val error = with(CMSManager) { response.parseProdigiousError(apiName, request) }
                        outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<AscentisUseVoucherResponse>, t: Throwable) {
                    val urlString = "${call.request().method} ${call.request().url}"
                    val localizedMessage = t.localizedMessage ?: t.toString()

                    // Missing access or push tokens are logged as empty strings rather than null.
                    SnapshotManager.logError(
                        apiName,
                        urlString,
                        request.toString(),
                        "-",
                        localizedMessage,
                        (Repository.accessToken.value) ?: "",
                        (Repository.pushToken.value) ?: "",
                    )

                    // Transport failures always use the fixed title "Error", with the exception's
                    // message as the detail.
                    outcome(
                        Outcome.Failure("Error", localizedMessage)
                    )
                }

            })

    }

}
