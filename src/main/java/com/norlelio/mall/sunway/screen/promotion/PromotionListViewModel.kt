/*
 * Picks which promotions one list screen shows, choosing by explicit ids, a section, a banner or
 * the current mall, from shared maps held by Repository. updateData runs once at construction and
 * can be called again to refresh promotions and section.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.Promotion
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getPromotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.promotionsObj

class PromotionListViewModel(val sectionId: Int?, val bannerId: Int?, private val promotionIds: IntArray?) :
        ViewModel() {
  val promotions = MutableLiveData<List<Promotion>?>()
  val section = MutableLiveData<Section?>()
  private val allPromotions: MutableLiveData<Map<Int, Promotion>>
    get() = Repository.promotions

  private val allBanners: MutableLiveData<Map<Int, Banner>>
    get() = Repository.banners

  private val allSections: MutableLiveData<Map<Int, Section>>
    get() = Repository.sections

  val currentMall: MutableLiveData<MallType>
    get() = Repository.currentMall

  fun updateData() {
    // A non-empty id array wins over sectionId, which wins over bannerId; e.g. ids [3] with
    // sectionId 5 shows only promotion 3 and leaves section null.
    if (promotionIds != null && promotionIds.isNotEmpty()) {
      promotions.value = allPromotions.value?.values?.filter { promotionIds.contains(it.id) }
    } else if (sectionId != null) {
      promotions.value = allSections.value?.get(sectionId)?.getPromotionsObj()
      section.value = allSections.value?.get(sectionId)
    } else if (bannerId != null) {
      promotions.value = allBanners.value?.get(bannerId)?.promotionsObj
    } else {
      // With no filter given, keeps promotions whose mall type equals the current mall; a null map
      // leaves promotions null.
      promotions.value = allPromotions.value?.values?.filter { it.getMallType() == Repository.currentMall.value }
    }
  }

  init {
    updateData()
  }
}
