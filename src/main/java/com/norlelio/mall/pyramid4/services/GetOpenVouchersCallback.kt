/*
 * Replaces SRMManager.apiData.openVoucher with the reply's items whose isPyramid is true, saves,
 * and reports Success. A failed or unanswered call reports an error Outcome instead.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.OpenVoucherResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetOpenVouchersCallback(val callback: (Outcome) -> Unit) : Callback<OpenVoucherResult> {

    override fun onFailure(call: Call<OpenVoucherResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<OpenVoucherResult>, response: Response<OpenVoucherResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // A missing result or item list stores null rather than an empty list.
            SRMManager.apiData.openVoucher = response.body()?.result?.items?.filter { it.isPyramid }
            SRMManager.saveData()
            callback(Outcome.Success())
        }
        else callback(SRMManager.handleAPIError(response))
    }

}
