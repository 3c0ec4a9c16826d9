/*
 * Holds the state of a contest receipt screen: the picked image URI, the status of this contest,
 * and flags for the submit button and loading. uploadReceipt turns the image into a file, then a
 * bitmap, then bytes, and sends them to the receipt API. submitParticipation sends the contest
 * answer with an optional receipt UUID. Loading is set by uploadReceipt and cleared only in the
 * participation callback or when no upload is sent.
 */
package com.norlelio.mall.sunway.screen.contest

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.ContestStatus
import com.melviren.sunwaymalls.models.Receipt
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.contest.CMSSubmitContestParticipationAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.receipt.CMSSubmitReceiptAPI
import com.norlelio.mall.sunway.utils.toBitmap
import com.norlelio.mall.sunway.utils.toByteArray
import com.norlelio.mall.sunway.utils.toFile
import java.util.UUID

class ContestReceiptViewModel(
    contestId: Int) : ViewModel() {
    /**
     * A getter, so each use reads the repository's current value.
     */
    private val contestStatuses get() = Repository.contestStatuses
    var imageUri = MutableLiveData<Uri?>()
    /**
     * Yields null whenever the repository statuses are null.
     */
    val contestStatus: LiveData<ContestStatus?> = contestStatuses.map { contestStatuses ->
        contestStatuses?.get(contestId)
    }
    val isEnableSubmit = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    fun checkEnable() {
        // Nothing recomputes this when imageUri changes, so callers must invoke it after changing
        // the image.
        isEnableSubmit.value = imageUri.value != null
    }

    fun uploadReceipt(outcome: (Outcome, Receipt?) -> Unit) {
        isLoading.value = true
        // If there is no image, or any conversion step yields null, no request is sent, outcome
        // is not called and loading is cleared.
        imageUri.value?.let { uri ->
            uri.toFile()?.let { file ->
                file.toBitmap(1000)?.let { bitmap ->
                    bitmap.toByteArray()?.let { byteArray ->
                        CMSSubmitReceiptAPI.request(byteArray, outcome)
                    }
                }
            }
        } ?: run { isLoading.value = false }
    }

    fun submitParticipation(
        contestId: Int,
        answer: String?,
        receiptUUID: UUID?,
        outcome: (Outcome) -> Unit) {
        CMSSubmitContestParticipationAPI.request(
            contestId,
            answer ?: "",
            receiptUUID) {
            // Clears the loading flag that uploadReceipt set before passing the result on.
            isLoading.value = false
            outcome(it)
        }
    }
}
