/*
 * Fetches the member's collected vouchers with an asynchronous Retrofit call and reports the
 * result through a single outcome callback. On success the vouchers are stored in
 * CRMManager.apiData and saved. HTTP errors are parsed through CMSManager, and transport failures
 * are logged to SnapshotManager before they are reported.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetMyRewardsResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetMyRewardsAPI {
	/**
	 * The simple class name tags both the parsed errors and the logged failures from this API.
	 */
	private val apiName = this::class.java.simpleName
	fun request(outcome:(Outcome) -> Unit) {
		// Call the API
		CMSManager.client.createService(AscentisApi::class.java).getMyRewards().enqueue(object : Callback<AscentisGetMyRewardsResponse> {

			override fun onResponse(
				call: Call<AscentisGetMyRewardsResponse>,
				response: Response<AscentisGetMyRewardsResponse>
			) {
				// Handle response
				if(response.isSuccessful){
					// If the body or its field is null, null is stored and replaces any vouchers
					// held before, and saveData then saves that.
					CRMManager.apiData.collectedVouchers = response.body()?.collectedVouchers
					CRMManager.saveData()
					outcome(Outcome.Success())
					return
				}else{
					// Failed
					val e = with(CMSManager) { response.parseProdigiousError(apiName) }
					outcome(Outcome.Failure(e.errorTitle, e.errorDetail))
					return
				}
			}

			override fun onFailure(call: Call<AscentisGetMyRewardsResponse>, t: Throwable) {
				// Failed
				val trace = "${call.request().method} ${call.request().url}"
				val msg = t.localizedMessage ?: t.toString()
				// The "null" argument records that this request sends no parameters, and missing
				// tokens are logged as empty strings.
				SnapshotManager.logError(apiName, trace, "null", "-", msg, Repository.accessToken.value?:"", Repository.pushToken.value?:"")
				outcome(Outcome.Failure("Error", msg))
			}
		})
	}
}
