/*
 * Handles a system code response. Each key-value pair is rebuilt as a SystemCode with its value
 * trimmed, and the resulting list is stored in one of nine lookup lists in SRMManager's shared
 * data, chosen by the filter given at construction. The data is then saved and Success is
 * reported.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.models.SystemCodeResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch key-value data and store in memory
internal class SystemCodesCallback(
    private val callback: (Outcome) -> Unit,
    private val filter: Int
): Callback<SystemCodeResult> {

    override fun onFailure(call: Call<SystemCodeResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<SystemCodeResult>, response: Response<SystemCodeResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
             // Only the value is trimmed, so " abc " is stored as "abc" and the key is kept
             // exactly as received.
             response.body()?.result?.map {
                 SystemCode(it.key, it.value.trim())
             }?.let {
                 // Filter 1 stores salutations and 9 stores genders. Any other value throws before
                 // saveData, so the caller's callback is never called for that response. A null
                 // result skips this block, and Success is still reported with nothing changed.
                 when (filter) {
                     1 -> SRMManager.apiData.salutations = it
                     2 -> SRMManager.apiData.incomeGroups = it
                     3 -> SRMManager.apiData.countries = it
                     4 -> SRMManager.apiData.interestGroups = it
                     5 -> SRMManager.apiData.maritalStatuses = it
                     6 -> SRMManager.apiData.nationalities = it
                     7 -> SRMManager.apiData.occupations = it
                     8 -> SRMManager.apiData.races = it
                     9 -> SRMManager.apiData.genders = it
                     else -> throw Throwable("Invalid filter code!")
                 }
            }

            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
