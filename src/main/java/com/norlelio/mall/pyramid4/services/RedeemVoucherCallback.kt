/*
 * Reports the result of a voucher redemption without reading or storing any response data.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback reports the outcome of a voucher redemption
internal class RedeemVoucherCallback(private val callback: (Outcome) -> Unit): Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The body is typed Any, so only the HTTP status decides success, whereas the other
        // callbacks also check a success flag.
        if (response.isSuccessful) {
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
