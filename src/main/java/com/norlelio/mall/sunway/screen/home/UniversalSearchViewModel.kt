/*
 * Builds the universal search results for the current mall from the shared Repository data. At
 * construction it snapshots each kind of content (shops, events, journeys, contests, promotions,
 * rewards), keeping only items whose mall type equals the current mall. onSearch resets every
 * filtered list to its snapshot and then narrows it by each keyword. The UI observes the filtered
 * LiveData.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.mallType
import com.norlelio.mall.sunway.data.manager_crm.models.mallType as voucherMallType

class UniversalSearchViewModel : ViewModel() {
    /**
     * These getters return the Repository's own LiveData objects, so a value set through them
     * changes the shared value.
     */
    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall
    val shops: MutableLiveData<Map<Int, Location>>
        get() = Repository.locations
    val events: MutableLiveData<Map<Int, Event>>
        get() = Repository.events
    val journeys: MutableLiveData<Map<Int, Journey>>
        get() = Repository.journeys
    val contests: MutableLiveData<Map<Int, Contest>>
        get() = Repository.contests
    val promotions: MutableLiveData<Map<Int, Promotion>>
        get() = Repository.promotions
    val rewards: MutableLiveData<Map<String, OpenVoucher>>
        get() = Repository.openVouchers

    val searchKeyword = MutableLiveData("")
    val selectedKind = MutableLiveData(SearchKind.SHOP)

    /**
     * The snapshots are taken once from whatever the Repository holds at construction and never
     * refresh, and a null map gives an empty list. Shops also need isSearch true and are sorted
     * case-insensitively, so "apple" comes before "Banana".
     */
    private val originalShops =
        shops.value?.values?.filter { it.getMallType() == currentMall.value }
            ?.filter { it.isSearch == true }
            ?.sortedBy { it.title.lowercase() } ?: emptyList()

    private val originalEvents = events.value?.values?.filter { it.getMallType() == currentMall.value } ?: emptyList()
    private val originalJourneys = journeys.value?.values?.filter { it.getMallType() == currentMall.value } ?: emptyList()
    private val originalContests = contests.value?.values?.filter { it.mallType == currentMall.value } ?: emptyList()
    private val originalPromotions = promotions.value?.values?.filter { it.getMallType() == currentMall.value } ?: emptyList()
    private val originalRewards = rewards.value?.values?.filter { it.voucherMallType == currentMall.value } ?: emptyList()

    val filteredShops = MutableLiveData<List<Location>>()
    val filteredEvents = MutableLiveData<List<Event>>()
    val filteredJourneys = MutableLiveData<List<Journey>>()
    val filteredContests = MutableLiveData<List<Contest>>()
    val filteredPromotions = MutableLiveData<List<Promotion>>()
    val filteredRewards = MutableLiveData<List<OpenVoucher>>()

    /**
     * The property initializers above run first, so the snapshots exist before this call fills
     * every filtered list with its full snapshot.
     */
    init {
        onSearch("")
    }

    fun onSearch(keyword: String) {
        // The keyword is stored untrimmed, exactly as passed in.
        searchKeyword.value = keyword

        // For example, " Cafe  Bar " trims to "cafe  bar" and splits to ["cafe", "", "bar"].
        // dropLastWhile drops only trailing empty strings, so the middle empty token remains.
        val keywordsArray = keyword.trim().lowercase().split(" ").dropLastWhile { it.isEmpty() }

        filteredShops.value = originalShops
        filteredEvents.value = originalEvents
        filteredJourneys.value = originalJourneys
        filteredContests.value = originalContests
        filteredPromotions.value = originalPromotions
        filteredRewards.value = originalRewards
        // This checks the raw keyword, so "   " gets past it, but its token list ends up empty and
        // the loop leaves the full snapshots unchanged.
        if (keyword.isEmpty()) {
            return
        }

        // Search tokens are comma-separated, so each keyword is matched with a leading comma.
        // Each keyword narrows the previous one's results, so an item must match every keyword.
        for (key in keywordsArray) {
            // For the key "cafe", word becomes ",cafe".
            val word = ","+key
            // An item whose searchTokens is null never matches, so it drops out as soon as any
            // keyword is applied.
            val shopList = filteredShops.value.orEmpty().filter { it.searchTokens?.contains(word) == true }
            filteredShops.value = shopList
            val eventList = filteredEvents.value.orEmpty().filter { it.searchTokens?.contains(word) == true }
            filteredEvents.value = eventList
            val journeyList = filteredJourneys.value.orEmpty().filter { it.searchTokens?.contains(word) == true }
            filteredJourneys.value = journeyList
            val contestList = filteredContests.value.orEmpty().filter { it.searchTokens?.contains(word) == true }
            filteredContests.value = contestList
            val promotionList = filteredPromotions.value.orEmpty().filter { it.searchTokens?.contains(word) == true }
            filteredPromotions.value = promotionList
            val rewardList = filteredRewards.value.orEmpty().filter { it.searchTokens.contains(word) }
            filteredRewards.value = rewardList
        }
    }
}
