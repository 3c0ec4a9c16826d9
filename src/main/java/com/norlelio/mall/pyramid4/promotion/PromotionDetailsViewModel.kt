/*
 * Derives display fields for one promotion from the shared repository map: promotion looks up the
 * id, yielding null if absent, and every field maps from it, so each repository update refreshes
 * them all.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository

import java.util.Date

class PromotionDetailsViewModel(args: PromotionDetailsArgs) : ViewModel() {

    val id = args.promotionId

    /**
     * A getter, so each read returns whatever DataRepository.promotions holds at that moment; the
     * map below subscribes once, at construction.
     */
    private val _promotions: MutableLiveData<Map<Int, Promotion>>
        get() = DataRepository.promotions

    val promotion: LiveData<Promotion?> = _promotions.map { it?.get(args.promotionId) }

    val image: LiveData<String?> = promotion.map { it?.image }
    val startDate: LiveData<Date?> = promotion.map { it?.startAt }
    val endDate: LiveData<Date?> = promotion.map { it?.endAt }
    val title: LiveData<String?> = promotion.map { it?.title }
    val description: LiveData<String?> = promotion.map { it?.text }
    val shop: LiveData<String> = promotion.map { "About ${it?.shopObj?.title}" }
    val floor: LiveData<String> = promotion.map { "Go Now (${it?.shopObj?.levelText()}) \u25b6" }
}
