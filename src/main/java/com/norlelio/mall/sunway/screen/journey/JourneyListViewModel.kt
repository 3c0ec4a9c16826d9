/*
 * Exposes the journeys a screen should show, chosen from the shared Repository maps at
 * construction and again on each updateData call. The source goes by priority: explicit journey
 * ids first, then the section, then the banner, then every journey of the current mall. Only the
 * section case also fills section. A result is null while the relevant repository map has no
 * value.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getJourneysObj
import com.norlelio.mall.sunway.data.manager_cms.models.journeysObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class JourneyListViewModel(
    val sectionId: Int?,
    val bannerId: Int?,
    private val journeyIds: IntArray?
) : ViewModel() {
    val journeys = MutableLiveData<List<Journey>>()
    val section = MutableLiveData<Section>()

    private val repositoryJourneys: MutableLiveData<Map<Int, Journey>>
        get() {
            return Repository.journeys
        }
    private val repositoryBanners: MutableLiveData<Map<Int, Banner>>
        get() {
            return Repository.banners
        }
    private val repositorySections: MutableLiveData<Map<Int, Section>>
        get() {
            return Repository.sections
        }
    val currentMall: MutableLiveData<MallType>
        get() {
            return Repository.currentMall
        }

    init {
        updateData()
    }

    fun updateData() {
        // A non-empty id array always wins. Ids not found in the repository are dropped, and the
        // order follows the map's iteration order, not the array.
        if(journeyIds != null && journeyIds.isNotEmpty()) {
            val journeys = repositoryJourneys
            val journeysObj: List<Journey>? = journeys.value?.values?.filter { journeyIds.contains(it.id) }
            this.journeys.value = journeysObj
        } else {
            sectionId?.let {
                val sections = repositorySections
                val journeysObj: List<Journey>? = sections.value?.get(it)?.getJourneysObj()
                journeys.value = journeysObj
                section.value = repositorySections.value?.get(it)
                // This return means a banner id is ignored whenever a section id is also given.
                return
            }
            bannerId?.let {
                val banners = repositoryBanners
                val journeysObj = banners.value?.get(it)?.journeysObj
                journeys.value = journeysObj
                return
            }
            // With no filter, each journey's mall is compared to currentMall, so a null
            // currentMall keeps only journeys whose getMallType() is null.
            val journeysObj: List<Journey>? = repositoryJourneys.value?.values?.filter { it.getMallType() == currentMall.value }
            journeys.value = journeysObj
        }
    }
}
