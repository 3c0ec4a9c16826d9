/*
 * Sends a collect-voucher request for one voucher id through the AscentisApi service built from
 * CMSManager's client, and reports the result asynchronously through the outcome callback. A
 * successful HTTP status triggers a my-rewards refresh and then reports success. An error status
 * is parsed by CMSManager into a title and detail for the failure. A transport failure is logged
 * to SnapshotManager with the request and tokens, and then reported as a generic failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisCollectVoucherRequest
import com.melviren.sunwaymalls.models.AscentisCollectVoucherResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMCollectVoucherAPI {
	private val apiName = this::class.java.simpleName

	fun request(voucherId: String, outcome: (Outcome) -> Unit) {
		val request = AscentisCollectVoucherRequest(
			voucherId,
		)

		CMSManager.client.createService(AscentisApi::class.java).collectVoucher(request).enqueue(
			object : Callback<AscentisCollectVoucherResponse> {
				override fun onResponse(
					call: Call<AscentisCollectVoucherResponse>,
					response: Response<AscentisCollectVoucherResponse>
				) {
					if (response.isSuccessful) {
						// The refresh gets an empty callback, so its outcome is discarded and
						// never changes the success reported here.
						CRMGetMyRewardsAPI.request { }
						outcome.invoke(Outcome.Success())
					} else {
						val error = with(CMSManager) { response.parseProdigiousError(apiName, request) }

						outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
					}
				}

				override fun onFailure(call: Call<AscentisCollectVoucherResponse>, t: Throwable) {
					val method = call.request().method
					val url = call.request().url.toString()
					// localizedMessage can be null, so toString is the fallback and the message
					// passed on is never null.
					val message = t.localizedMessage ?: t.toString()
					val params = request.toString()

					SnapshotManager.logError(
						apiName,
						"$method $url",
						params,
						"-",
						message,
						Repository.accessToken.value ?: "",
						Repository.pushToken.value ?: "",
					)

					outcome.invoke(Outcome.Failure("Error", message))
				}
			}
		)
	}
}
