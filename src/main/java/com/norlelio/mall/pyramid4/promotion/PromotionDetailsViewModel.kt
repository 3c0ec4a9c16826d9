package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository

import java.util.Date

class PromotionDetailsViewModel(args: PromotionDetailsArgs) : ViewModel() {

    val id = args.promotionId

    /**
     * This is read once, when the mapping below is built at construction.
     */
    private val _promotions: MutableLiveData<Map<Int, Promotion>>
        get() = DataRepository.promotions

    /**
     * Emits null when the map is null or holds no entry for this id.
     */
    val promotion: LiveData<Promotion?> = Transformations.map(_promotions) { it?.get(args.promotionId) }

    val image: LiveData<String?> = Transformations.map(promotion) { it?.image }
    val startDate: LiveData<Date?> = Transformations.map(promotion) { it?.startAt }
    val endDate: LiveData<Date?> = Transformations.map(promotion) { it?.endAt }
    val title: LiveData<String?> = Transformations.map(promotion) { it?.title }
    val description: LiveData<String?> = Transformations.map(promotion) { it?.text }
    val shop: LiveData<String> = Transformations.map(promotion) { "About ${it?.shopObj?.title}" }
    val floor: LiveData<String> = Transformations.map(promotion) { "Go Now (${it?.shopObj?.levelText()}) \u25b6" }
}
