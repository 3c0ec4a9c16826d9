/*
 * Builds the shop list for one screen from the location, banner and section maps held by
 * Repository, and publishes it in shops (for a section, also section). The constructor runs
 * updateData once; later refreshes need an explicit updateData call, since nothing here observes
 * the repository.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.shopsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class ShopListViewModel(val sectionId: Int?, val bannerId: Int?, private val shopIds : IntArray?) : ViewModel() {

    /**
     * These getters re-read Repository on every access, so updateData uses the current maps; a map
     * with no value gives a null shop list.
     */
    private val locationsLive: MutableLiveData<Map<Int, Location>> get() = Repository.locations
    private val bannersLive: MutableLiveData<Map<Int, Banner>> get() = Repository.banners
    private val sectionsLive: MutableLiveData<Map<Int, Section>> get() = Repository.sections
    val currentMall: MutableLiveData<MallType> get() = Repository.currentMall

    val shops = MutableLiveData<List<Location>?>()
    val section = MutableLiveData<Section>()

    init {
        updateData()
    }

    // Explicit shop ids take precedence, then section, then banner; otherwise all shops of the current mall.
    fun updateData() {
        when {
            // An empty array falls through to the section, banner or mall cases instead of
            // producing an empty list.
            shopIds != null && shopIds.isNotEmpty() -> {
                shops.value = locationsLive.value?.values?.filter { shopIds.contains(it.id) }
            }
            sectionId != null -> {
                shops.value = sectionsLive.value?.get(sectionId)?.getLocationsObj()
                section.value = sectionsLive.value?.get(sectionId)
            }
            bannerId != null -> {
                shops.value = bannersLive.value?.get(bannerId)?.shopsObj
            }
            else -> {
                // If currentMall holds no value, only locations whose getMallType() is null are
                // kept.
                shops.value = locationsLive.value?.values?.filter { it.getMallType() == currentMall.value }
            }
        }
    }

}
