/*
 * Exposes the receipt stored for args.receiptId in the repository's shared receipts, and forwards
 * a details request for that ID to SRMManager with its outcome.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class ReceiptDetailsViewModel(private val args: ReceiptDetailsArgs) : ViewModel() {

    /**
     * Recomputed on each repository change, and null when the source is null.
     */
    val receipt = (receiptsSource()).map { it?.get(args.receiptId) }

    private fun receiptsSource() = DataRepository.receipts

    fun getReceipt(callback: (Outcome) -> Unit) {
        SRMManager.getReceiptDetails(args.receiptId) { callback(it) }
    }
}
