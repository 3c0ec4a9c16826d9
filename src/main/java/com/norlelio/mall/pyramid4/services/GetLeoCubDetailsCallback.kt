/*
 * Handles the details reply for one supplementary card: on a successful reply that holds a member,
 * it copies supCard's card number onto that member and passes it to callback.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.GetLeoCubDetailResult
import com.norlelio.mall.pyramid4.models.SupplementaryCard
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLeoCubDetailsCallback(val supCard: SupplementaryCard, val callback: (SupplementaryMember) -> Unit) : Callback<GetLeoCubDetailResult> {

    /**
     * Failure is only logged, and callback is never called here, nor for a failed reply or a
     * missing member, so the caller hears nothing in those cases.
     */
    override fun onFailure(call: Call<GetLeoCubDetailResult>, t: Throwable) {
        logOnFailure(t)
    }

    override fun onResponse(call: Call<GetLeoCubDetailResult>, response: Response<GetLeoCubDetailResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            val leoCub = response.body()!!.result?.supplementaryMember
            if (leoCub != null) {
                leoCub.cardNo = supCard.cardNo
                callback(leoCub)
            }
        }
    }

}
