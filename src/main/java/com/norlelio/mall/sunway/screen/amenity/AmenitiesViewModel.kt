/*
 * View-model state for the amenity list: malls, amenities and booking history are read live from
 * the shared Repository. getAmenities chains two CMS requests and updates the refresh and fetched
 * flags.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesHistoryAPI

class AmenitiesViewModel : ViewModel() {
    val isRefreshing = MutableLiveData(false)
    val isDataFetched = MutableLiveData(false)

    val malls get() = Repository.malls

    val mall: MutableLiveData<Mall?> = MutableLiveData()
    val amenities get() = Repository.amenities

    val amenitiesHistory get() = Repository.amenitiesHistory

    fun getAmenities() {
        isRefreshing.value = true
        // If no mall is selected, both requests use a fixed fallback mall code. The mall type
        // falls back to PYRAMID when Repository.currentMall is unset.
        CMSGetAmenitiesAPI.request(
            mallCode = mall.value?.ascentisCode ?: "SWP",
            mallType = Repository.currentMall.value ?: MallType.PYRAMID
        ) {
            // Booking history is fetched only after the amenities request completes
            CMSGetAmenitiesHistoryAPI.request(
                mallCode = mall.value?.ascentisCode ?: "SWP"
            ) {
                // Both flags change only in the innermost callback, so isRefreshing stays true
                // across both requests; this class only ever sets isDataFetched to true.
                isRefreshing.value = false
                isDataFetched.value = true
            }
        }
    }
}
