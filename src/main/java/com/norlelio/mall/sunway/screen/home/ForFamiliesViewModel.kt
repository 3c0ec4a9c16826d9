/*
 * Supplies a home screen with the family-group sections and the record for the current mall, both
 * filtered by mall type from shared repository LiveData. Both values are copied once when the
 * model is built and change only when updateData runs, which refresh calls after the CMS data
 * request returns. The amenities request starts at the same time and its result is ignored.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.GroupEnum
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.CMSGetDataAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class ForFamiliesViewModel : ViewModel() {

    private val repositorySections: MutableLiveData<Map<Int, Section>>
        get() = Repository.sections

    val isLoggedIn: MutableLiveData<Boolean>
        get() = Repository.isLoggedIn

    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall

    val malls: MutableLiveData<Map<Int, Mall>>
        get() = Repository.malls


    val isRefreshing = MutableLiveData(false)
    fun refresh() {
        // isRefreshing is cleared only in the CMS data callback, not in the amenities callback.
        isRefreshing.value = true
        CMSGetDataAPI.request {
            isRefreshing.value = false
            updateData()
        }
        // The request falls back to "SWP" and PYRAMID until a mall and mall type are known.
        CMSGetAmenitiesAPI.request(
            mallCode = mall.value?.ascentisCode ?: "SWP",
            mallType = Repository.currentMall.value ?: MallType.PYRAMID,
        ) {
            // Outcome of the amenities request is not used here
        }
    }

    /**
     * If the repository has no sections yet, this holds null rather than an empty list.
     */
    val sections = MutableLiveData(repositorySections.value
        ?.values
        ?.filter { section -> section.getMallType() == currentMall.value}
        ?.filter { section -> section.group == GroupEnum.FAMILY }
    )
    val mall = MutableLiveData(malls.value
        ?.values
        ?.find { mall -> mall.getMallType() == currentMall.value}
    )
    /**
     * Both filters read currentMall when this runs, so switching malls needs another call to
     * update.
     */
    fun updateData() {
        // React to repository changes manually
        sections.value = repositorySections.value
            ?.values
            ?.filter { section -> section.getMallType() == currentMall.value}
            ?.filter { section -> section.group == GroupEnum.FAMILY }
        mall.value = malls.value
            ?.values
            ?.find { mall -> mall.getMallType() == currentMall.value }
    }
}
