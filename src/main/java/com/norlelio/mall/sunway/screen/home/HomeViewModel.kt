/*
 * Mirrors the shared Repository's home-screen data into screen-level LiveData, narrowed to the
 * currently selected mall. The initial values are computed once, at construction. refresh() starts
 * a CMS fetch, and its callback clears the refreshing flag and calls updateData() to re-run the
 * same filters. Map loading and, for logged-in users, the amenities request start alongside the
 * fetch without waiting for it.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.EventMall
import com.melviren.sunwaymalls.models.GroupEnum
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.Spotlight
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.CMSGetDataAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.mallType
import com.norlelio.mall.sunway.data.manager_map.MapManager

class HomeViewModel : ViewModel() {

    /**
     * These getters read Repository on every access, so they always return the repository's
     * current holders rather than copies taken at construction.
     */
    val isLoggedIn get() = Repository.isLoggedIn
    val currentMall get() = Repository.currentMall
    val get_banners get() = Repository.banners
    val get_sections get() = Repository.sections
    val get_spotlights get() = Repository.spotlights
    val malls get() = Repository.malls
    val get_eventMalls get() = Repository.eventMalls
    val get_bannerMalls get() = Repository.bannerMalls

    /**
     * Filtering uses plain equality with currentMall.value, so a null current mall matches only
     * items whose type is also null. These values stay fixed until updateData() runs.
     */
    val mall = MutableLiveData(malls.value?.values?.firstOrNull { it.getMallType() == currentMall.value })
    val banners = MutableLiveData(get_banners.value?.values?.filter { it.mallType == currentMall.value })
    /**
     * Items are narrowed twice: first to the current mall, then to HOME group sections only.
     */
    val sections =
        MutableLiveData(get_sections.value?.values?.filter { it.getMallType() == currentMall.value }
            ?.filter { it.group == GroupEnum.HOME })
    /**
     * Event and banner malls are not filtered by mall; they are copied into mutable lists.
     */
    val eventMalls = MutableLiveData(get_eventMalls.value?.values?.toMutableList())
    val bannerMalls = MutableLiveData(get_bannerMalls.value?.values?.toMutableList())
    val spotlights = MutableLiveData(get_spotlights.value?.values?.filter { it.getMallType() == currentMall.value })

    val isMallSelectionDialog = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isHidingSpotlight = MutableLiveData(false)

    fun refresh() {
        isRefreshing.value = true
        CMSGetDataAPI.request {
            isRefreshing.value = false
            updateData()
        }
        // Map loading starts immediately and does not wait for the CMS callback.
        MapManager.getAllMaps()
        if (isLoggedIn.value == true)
            // Amenities are fetched only for logged-in users, falling back to "SWP" and PYRAMID
            // when no mall is resolved; the outcome is ignored.
            CMSGetAmenitiesAPI.request(
                mall.value?.ascentisCode ?: "SWP",
                Repository.currentMall.value ?: MallType.PYRAMID,
                outcome = {}
            )
    }

    /**
     * Re-applies the constructor's filters to the latest repository contents using setValue, which
     * LiveData requires on the main thread.
     */
    fun updateData() {
        banners.value = get_banners.value?.values?.filter { it.mallType == currentMall.value }
        sections.value =
            get_sections.value?.values?.filter { it.getMallType() == currentMall.value }
                ?.filter { it.group == GroupEnum.HOME }
        spotlights.value = get_spotlights.value?.values?.filter { it.getMallType() == currentMall.value }
        mall.value = malls.value?.values?.firstOrNull { it.getMallType() == currentMall.value }
        eventMalls.value = get_eventMalls.value?.values?.toMutableList()
        bannerMalls.value = get_bannerMalls.value?.values?.toMutableList()
        // Each update makes a previously hidden spotlight visible again.
        isHidingSpotlight.value = false
    }
}
