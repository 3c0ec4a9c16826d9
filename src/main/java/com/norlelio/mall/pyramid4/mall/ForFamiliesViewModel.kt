/*
 * Builds the family section's lists from the shop, promotion and event maps held in
 * DataRepository. Each list is a LiveData derived from a repository map and recomputed only when
 * that map changes. On each change it filters by category ids looked up from the repository's
 * current categories at that moment, and keeps at most five items. A later change to the
 * categories alone does not recompute any list.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager

class ForFamiliesViewModel : ViewModel() {
    /**
     * Keeps locations tagged with the category id, orders them by sort with the highest first, and
     * takes up to five; a null map gives null.
     */
    val parentSurvivalKits : LiveData<List<Location>?> = (getShops()).map { shops -> shops?.values?.filter { location -> location.categories.contains(getParentSurvivalKitCategoryId()) }?.sortedByDescending { it.sort }?.take(5) }

    val foodForLittleOnes : LiveData<List<Location>?> = (getShops()).map { shops -> shops?.values?.filter { location -> location.categories.contains(getFoodForLittleOnesCategoryId()) }?.sortedByDescending { it.sort }?.take(5) }

    val playAndFunTime : LiveData<List<Location>?> = (getShops()).map { shops -> shops?.values?.filter { location -> location.categories.contains(getPlayAndFunTimeCategoryId()) }?.sortedByDescending { it.sort }?.take(5) }

    val kiddyHairSalons : LiveData<List<Location>?> = (getShops()).map { shops -> shops?.values?.filter { location -> location.categories.contains(getKiddyHairSalonsCategoryId()) }?.sortedByDescending { it.sort }?.take(5) }

    /**
     * Unlike the single-id lists above, a location qualifies if any of its categories is in the id
     * list.
     */
    val shoppingForLittleOnes : LiveData<List<Location>?> = (getShops()).map { shops -> shops?.values?.filter { location -> location.categories.any { it in getShoppingForLittleOnesCategoryIds() } }?.sortedByDescending { it.sort }?.take(5) }

    /**
     * A promotion with no shopObj is dropped because the test is compared with true. A null shop
     * sort counts as smallest, so it lands last.
     */
    val dealsForLittleOnes : LiveData<List<Promotion>?> = (getPromotions()).map { promotions -> promotions?.values?.filter { promotion -> promotion.shopObj?.categories?.any { it in getDealsForLittleOnesCategoryIds() } == true }?.sortedByDescending { it.shopObj?.sort }?.take(5) }

    /**
     * Events are not sorted, so the five kept are the first five in the map's iteration order.
     */
    val eventsForLittleOnes : LiveData<List<Event>?> = (getEvents()).map { events -> events?.values?.filter { event -> event.categories.any { it in getEventsForLittleOnesCategoryIds() } }?.take(5) }

    fun isLoggedIn() : MutableLiveData<Boolean> {
        return DataRepository.isLoggedIn
    }

    fun getCategories() : Collection<Category> {
        // Until categories load, this is empty, so each id lookup below finds nothing.
        return (DataRepository.categories.value)?.values ?: listOf()
    }

    fun getParentSurvivalKitCategoryId() : Int? {
        // Takes only the first matching category; any later matches are ignored.
        return getCategories().firstOrNull{it.isParentSurvivalKit()}?.id
    }

    fun getFoodForLittleOnesCategoryId() : Int? {
        return getCategories().firstOrNull{it.isKidFriendlyFood()}?.id
    }

    fun getPlayAndFunTimeCategoryId() : Int? {
        return getCategories().firstOrNull{it.isKidFriendlyEnterta()}?.id
    }

    fun getKiddyHairSalonsCategoryId() : Int? {
        return getCategories().firstOrNull{it.isKidFriendlySalon()}?.id
    }

    fun getShoppingForLittleOnesCategoryIds() : List<Int> {
        return getCategories().filter{it.isShoppingForLittleOnes()}.map { it.id }
    }

    fun getDealsForLittleOnesCategoryIds() : List<Int> {
        // A category needs both flags to count.
        return getCategories().filter{it.isFamilyFriendly() && it.getHasPromotion()}.map { it.id }
    }

    fun getEventsForLittleOnesCategoryIds() : List<Int> {
        return getCategories().filter{it.isFamilyFriendly() && it.getHasEvent()}.map { it.id }
    }

    private fun getShops () : MutableLiveData<Map<Int, Location>> {
        return DataRepository.shops
    }

    private fun getPromotions () :  MutableLiveData<Map<Int, Promotion>> {
        return DataRepository.promotions
    }

    private fun getEvents () :  MutableLiveData<Map<Int, Event>> {
        return DataRepository.events
    }

    /**
     * Passes the outcome from HandsFreeManager to the callback unchanged.
     */
    fun authHandsFree(callback: ((Outcome) -> Unit)) {
        HandsFreeManager.getToken {
            callback(it)
        }
    }

}
