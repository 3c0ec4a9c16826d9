package com.norlelio.mall.sunway.screen.submit_receipt

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.receipt.CMSGetReceiptHistoryAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.receipt.CMSSubmitReceiptAPI
import com.norlelio.mall.sunway.utils.toFile
import com.norlelio.mall.sunway.utils.toBitmap
import com.norlelio.mall.sunway.utils.toByteArray

class SubmitReceiptViewModel : ViewModel() {
    val receiptHistory get() = Repository.receiptHistory

    val isRefreshing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    var imageUri: MutableLiveData<Uri> = MutableLiveData()

    /**
     * History is requested as soon as the ViewModel is created.
     */
    init {
        getReceiptHistory()
    }

    fun getReceiptHistory() {
        isRefreshing.value = true
        // This only clears the refresh flag and ignores the outcome. The list itself is read
        // through Repository.receiptHistory.
        CMSGetReceiptHistoryAPI.request { _ ->
            isRefreshing.value = false
        }
    }


    fun submitReceipt(outcome: (Outcome) -> Unit) {
        isLoading.value = true
        var file = imageUri.value?.toFile()
        // The image is turned into a bitmap with toBitmap(1000) and sent as bytes. If there is no
        // image, or any step yields null, no request is made and loading is cleared.
        file?.toBitmap(1000)?.toByteArray()?.let {
            CMSSubmitReceiptAPI.request(it) { o, _ ->
                isLoading.value = false
                outcome(o)
            }
        } ?: run { isLoading.value = false }
    }
}
