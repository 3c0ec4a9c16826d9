/*
 * Turns the shared receipt map held by DataRepository into a list sorted by submission time for
 * the screen, and asks SRMManager to refresh it. getReceipts only reports the Outcome; new
 * receipts reach observers when the repository's LiveData changes.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.Receipt
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class MyReceiptsViewModel : ViewModel() {

    private fun sourceReceipts(): MutableLiveData<Map<String, Receipt>> {
        return DataRepository.receipts
    }

    // Newest receipts first
    private fun sortReceipts(dataSource: Map<String, Receipt>?): List<Receipt>? {
        // A null map gives null rather than an empty list.
        return dataSource?.values?.sortedByDescending { it.submissionDateTime }
    }

    // Public
    val receipts: LiveData<List<Receipt>?> = (sourceReceipts()).map { sortReceipts(it) }

    fun getReceipts(callback: (Outcome) -> Unit) {
        SRMManager.getReceipts {
            callback(it)
        }
    }
}
