/*
 * Exposes one promotion, looked up by id in the repository's shared promotion map, along with the
 * repository's current mall, as observable LiveData.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository

class PromotionDetailsViewModel(
    promotionId: Int
) : ViewModel() {

    private val promotions:MutableLiveData<Map<Int,Promotion>>
        get() = Repository.promotions

    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall

    /**
     * Re-evaluates on every change to the shared map and yields null when the id is absent.
     */
    val promotion: LiveData<Promotion?> = promotions.map {
        it?.get(promotionId)
    }

}
