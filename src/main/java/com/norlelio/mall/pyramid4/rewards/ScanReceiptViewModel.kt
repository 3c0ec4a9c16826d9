/*
 * Holds the receipt photo for one scan and sends it to the rewards service. Setting file produces
 * a bitmap through image for display. prepareCameraIntent records where the camera should save the
 * photo. submitReceipt uploads the file, submits the key returned by the upload and reports the
 * final outcome.
 */
package com.norlelio.mall.pyramid4.rewards

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.utils.getCameraIntent
import com.norlelio.mall.pyramid4.utils.toBitmap
import java.io.File

class ScanReceiptViewModel: ViewModel() {
    val file: MutableLiveData<File?> = MutableLiveData(null)
    /**
     * Recomputed each time file changes; a null file gives a null bitmap.
     */
    val image: LiveData<Bitmap?> = file.map {
        it?.toBitmap()
    }

    var receiptImageUri: Uri? = null

    fun prepareCameraIntent(): Intent? {
        val cameraIntent = getCameraIntent()
        // Stores the photo's target Uri for later reading; it becomes null when no camera intent
        // is available.
        receiptImageUri = cameraIntent?.second
        return cameraIntent?.first
    }

    /**
     * Uploads the current receipt image and then submits it; does nothing when no image is set.
     */
    fun submitReceipt(callback: (Outcome) -> Unit) {
        val imageFile = file.value ?: return
        // The submit has to wait for the upload because it needs the upload's key; a failed upload
        // goes straight to the callback and nothing is submitted.
        SRMManager.uploadImage(imageFile) { key, outcome ->
            if (outcome is Outcome.Success) {
                SRMManager.submitReceipt(key!!) { outcome ->
                    if (outcome is Outcome.Success) {
                        AnalyticsReward.logReceiptScanned(key)
                    }
                    callback(outcome)
                }
            } else if (outcome is Outcome.Failure) {
                callback(outcome)
            }
        }
    }
}
