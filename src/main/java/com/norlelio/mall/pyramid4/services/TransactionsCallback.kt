/*
 * Handles a transactions response by turning the returned transactions into one flat list of their
 * sales lines, storing that list in SRMManager's shared data, saving and reporting Success.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.TransactionResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch transactions data and store in memory
internal class TransactionsCallback(private val callback: (Outcome) -> Unit): Callback<TransactionResult> {

    override fun onFailure(call: Call<TransactionResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<TransactionResult>, response: Response<TransactionResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // Keeps only transactions whose voidBy and voidReason are both empty, drops sales
            // whose receiptNo starts with "GWP_", and flattens the rest. For example, one voided
            // transaction plus one with three sales, one of them prefixed "GWP_", leaves two
            // sales.
            val transactions = response.body()?.result?.items?.filter {
                it.voidBy.isEmpty() && it.voidReason.isEmpty()
            }?.mapNotNull { transactionDetail ->
                transactionDetail.salesList.filter { !it.receiptNo.startsWith("GWP_") }
            }?.flatten()

            // If the body has no result, null is stored here in place of any previous list.
            SRMManager.apiData.transactions = transactions
            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
