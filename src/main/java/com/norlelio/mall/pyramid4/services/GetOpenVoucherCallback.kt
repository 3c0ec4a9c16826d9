/*
 * Fetches a single open voucher for the caller: on success it hands back the first item of the
 * reply without storing it in SRMManager or checking isPyramid.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.OpenVoucherResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetOpenVoucherCallback(val callback: (Outcome, OpenVoucher?) -> Unit) : Callback<OpenVoucherResult> {

    override fun onFailure(call: Call<OpenVoucherResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure(), null)
    }

    override fun onResponse(call: Call<OpenVoucherResult>, response: Response<OpenVoucherResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // This is null when result or items is missing or the list is empty, so the caller can
            // get Success with a null voucher.
            val voucher = response.body()?.result?.items?.firstOrNull()
            callback(Outcome.Success(), voucher)
        }
        else {
            callback(SRMManager.handleAPIError(response), null)
        }
    }

}
