/*
 * Holds the state of a hands-free screen: the chosen location id and the scanned consignment ids,
 * each in MutableLiveData, with shop and count derived from them. addLocation resolves a scanned
 * QR code against the locations cached in DataRepository; when isRequest is false, only a
 * collection hub is accepted. prepareCameraIntent stores the photo Uri, and submitOrder later
 * reads it. So the camera step must run before submitting, along with a selected location and a
 * non-null id list.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager
import com.norlelio.mall.pyramid4.utils.getCameraIntent
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.toFile

class RequestPickupViewModel(args: RequestPickupArgs) : ViewModel() {

    val isRequest = args.isRequest

    var uri: Uri? = null

    var shopId: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Looks up the current cached locations again on each shopId change, giving null when the
     * locations are not loaded or the id is not found.
     */
    val shop: LiveData<Location?> = shopId.map {
        DataRepository.locations.value?.values?.firstOrNull { s -> s.id == it }
    }

    var consignmentIds: MutableLiveData<List<String>?> = MutableLiveData()

    val bagIds: List<String>
        get() = consignmentIds.value ?: listOf()

    val count: LiveData<String> = consignmentIds.map { it?.size.toString() }

    /**
     * Seeds both fields so that count starts as "0" and shop as null, instead of having no value.
     */
    init {
        shopId.value = null
        consignmentIds.value = listOf()
    }

    // Actions
    fun removeLocation() {
        shopId.value = null
    }

    fun removeBag(consignmentId: String) {
        val list = consignmentIds.value?.toMutableList()
        // Removes only the first matching id if the same consignment was added twice.
        list?.remove(consignmentId)
        consignmentIds.value = list
    }

    fun addLocation(code: String) =
            if (isRequest) {
                getLocation(code)
            } else {
                getCollectionHub(code)
            }

    private fun getLocation(code: String): Boolean {
        // Overwrites shopId even when no code matches, so an unknown code clears any earlier
        // selection.
        shopId.value = DataRepository.locations.value?.values?.firstOrNull { it.qrCode == code }?.id
        return shopId.value != null
    }

    /**
     * Unlike getLocation, an unknown or non-hub code leaves the earlier selection unchanged.
     */
    private fun getCollectionHub(code: String): Boolean {
        val location = DataRepository.locations.value?.values?.firstOrNull { it.qrCode == code }
        location
                ?.takeIf { it.isCollectionHub() }
                ?.run { shopId.value = id }
        return location != null && location.isCollectionHub()
    }

    fun addBag(consignmentId: String): Boolean {
        val list = consignmentIds.value?.toMutableList()
        // For example, "MDS123MY" is accepted and "MDS123" is rejected; duplicates are not
        // checked, and the list is reassigned either way, so observers fire.
        val condition = consignmentId.startsWith("MDS") && consignmentId.endsWith("MY")
        if (condition) list?.add(consignmentId)
        consignmentIds.value = list
        return condition
    }

    fun prepareCameraIntent(): Intent? {
        val cameraIntent = getCameraIntent()
        uri = cameraIntent?.second
        return cameraIntent?.first
    }

    /**
     * shopId and consignmentIds are force-unwrapped, so both must be set; the analytics count is
     * read when the outcome arrives.
     */
    fun submitOrder(callback: (Outcome) -> Unit) {
        uri?.toFile()
                ?.let {
                    HandsFreeManager.createOrder(shopId.value!!, consignmentIds.value!!, it) { outcome ->
                        if (outcome.isSuccess) {
                            consignmentIds.value?.size?.let {
                                if (isRequest) {
                                    AnalyticsHandsFree.logHandsFreeRequestPickupSubmit(it)
                                } else {
                                    AnalyticsHandsFree.logHandsFreeNewDropSubmit(it)
                                }
                            }
                        }
                        callback(outcome)
                    }
                }
                ?: showSimpleToast("Unable to upload receipt")
    }
}
