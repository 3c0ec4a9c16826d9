/*
 * Fetches all rewards through the same AscentisApi service, stores the open vouchers in
 * CRMManager's apiData, calls CRMManager.saveData, and then reports success. An error status is
 * parsed into a title and detail. A transport failure is logged to SnapshotManager with a literal
 * "null" as the params, because this call sends no request body.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetAllRewardResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetAllRewardsAPI {
	private val apiName = this::class.java.simpleName

	fun request(outcome: (Outcome) -> Unit) {
		CMSManager.client.createService(AscentisApi::class.java).getAllRewards().enqueue(
			object : Callback<AscentisGetAllRewardResponse> {
				override fun onResponse(
					call: Call<AscentisGetAllRewardResponse>,
					response: Response<AscentisGetAllRewardResponse>
				) {
					if (response.isSuccessful) {
						// A null body sets openVouchers to null, which overwrites any earlier
						// value, and saveData still runs afterwards.
						CRMManager.apiData.openVouchers = response.body()?.openVouchers
						CRMManager.saveData()

						outcome.invoke(Outcome.Success())
					} else {
						val error = with(CMSManager) { response.parseProdigiousError(apiName, null) }

						outcome.invoke(Outcome.Failure(error.errorTitle, error.errorDetail))
					}
				}

				override fun onFailure(call: Call<AscentisGetAllRewardResponse>, t: Throwable) {
					val method = call.request().method
					val url = call.request().url.toString()
					val message = t.localizedMessage ?: t.toString()
					val params = "null"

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
