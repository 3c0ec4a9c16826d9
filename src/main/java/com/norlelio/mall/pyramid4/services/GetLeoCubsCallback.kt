/*
 * Rebuilds SRMManager.apiData.leoCubs from a list reply. It first stores and saves an empty list.
 * Then, for each item marked isSupplementary, it asks SRMManager.getLeoCubDetails for details and
 * appends each returned member to that same list, saving again after every append.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.GetLeoCubsResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLeoCubsCallback(val callback: (Outcome) -> Unit) : Callback<GetLeoCubsResult> {

    override fun onFailure(call: Call<GetLeoCubsResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<GetLeoCubsResult>, response: Response<GetLeoCubsResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            val cards = ArrayList<SupplementaryMember>()
            // The old list is dropped before any detail arrives, so a detail request that never
            // answers leaves that member out.
            SRMManager.apiData.leoCubs = cards
            SRMManager.saveData()
            response.body()!!.result?.items?.filter { it.isSupplementary }?.forEach { leoCub ->
                SRMManager.getLeoCubDetails(leoCub) {
                    cards.add(it)
                    SRMManager.apiData.leoCubs = cards
                    SRMManager.saveData()
                }
            }

            // Success is sent once the loop has issued its requests and does not depend on any
            // detail reply.
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }

}
