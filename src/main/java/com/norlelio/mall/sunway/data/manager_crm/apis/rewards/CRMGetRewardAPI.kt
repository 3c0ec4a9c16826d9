/*
 * Looks up a voucher by its code with an asynchronous Retrofit call and hands the caller an
 * Outcome together with the voucher found. Only the first entry of the returned open vouchers is
 * passed on. On failure the voucher is always null. HTTP errors are parsed through CMSManager, and
 * transport failures are logged to SnapshotManager, both with the voucher code attached for
 * tracing.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetAllRewardResponse
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetRewardAPI {
	private val apiName = this::class.java.simpleName
	/**
	 * The callback receives a non-null voucher only on success, and even then only when the
	 * response contains one.
	 */
	fun request(voucherCode:String, outcome:(Outcome, OpenVoucher?) -> Unit) {
		// Call the API
		CMSManager.client.createService(AscentisApi::class.java).getAllRewards(voucherCode).enqueue(object : Callback<AscentisGetAllRewardResponse> {

			override fun onResponse(
				call: Call<AscentisGetAllRewardResponse>,
				response: Response<AscentisGetAllRewardResponse>
			) {
				// Handle response
				if(response.isSuccessful){
					// A null body, a null list or an empty list all give null, so the result can
					// be Success with no voucher, and the caller must handle that case.
					val openVoucher = response.body()?.openVouchers?.firstOrNull()
					CRMManager.saveData()
					outcome(Outcome.Success(), openVoucher)
					return
				}else{
					// Failed
					val params = "voucherCode = $voucherCode"
					val e = with(CMSManager) { response.parseProdigiousError(apiName, params) }
					outcome(Outcome.Failure(e.errorTitle, e.errorDetail), null)
					return
				}
			}

			override fun onFailure(call: Call<AscentisGetAllRewardResponse>, t: Throwable) {
				// Failed
				val params = "voucherCode = $voucherCode"
				// This path runs when no HTTP response arrived, for example on a network error, so
				// the method and URL of the request stand in for response details.
				val trace = "${call.request().method} ${call.request().url}"
				val msg = t.localizedMessage ?: t.toString()
				SnapshotManager.logError(apiName, trace, params, "-", msg, Repository.accessToken.value?:"", Repository.pushToken.value?:"")
				// The fixed "Error" title separates transport failures from the server-supplied
				// titles used in onResponse.
				outcome(Outcome.Failure("Error", msg), null)
			}
		})
	}
}
