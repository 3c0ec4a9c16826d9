/*
 * Holds shop directory state for one category within one mall. At construction it picks the mall
 * from the repository's shared map and keeps listed locations and categories of that mall's type.
 * It then runs an empty search. A search narrows shops by keyword tokens, then filterShops keeps
 * those tagged with categoryId. It publishes them grouped by splitAlphabetically and as flat
 * ShopList rows flagged where the first letter changes.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.data.manager_cms.models.mallType

class CategoriesFilterViewModel(
    private val categoryId: Int,
    mallId: Int?,
) : ViewModel() {
    // Shared data from repository
    private val _repoCategories get() = Repository.categories
    /**
     * These getters re-read the repository each time, but mall and the initial lists are fixed at
     * construction.
     */
    private val _repoLocations get() = Repository.locations
    val malls get() = Repository.malls

    // Active data
    val mall = malls.value?.get(mallId)
    val locations = MutableLiveData(_repoLocations.value?.values?.filter { it.getMallType() == mall?.getMallType() && it.isListing == true } ?: listOf())
    val categories = MutableLiveData(_repoCategories.value?.values?.filter { it.mallType == mall?.getMallType() } ?: listOf())
    val sortedShops: MutableLiveData<Map<String, List<Location>>?> = MutableLiveData()
    val shopLists: MutableLiveData<List<ShopList>?> = MutableLiveData()
    val category: MutableLiveData<Category?> = MutableLiveData()
    /**
     * filterShops replaces this only on non-search calls; updateData resets it to all locations.
     */
    var filteredShops = MutableLiveData(locations.value ?: listOf())
    val searchKeyword = MutableLiveData("")

    init {
        updateData()
        // The empty keyword skips token filtering, so every listed location reaches filterShops.
        onKeywordEntered(searchKeyword.value ?: "", locations.value?.toMutableList() ?: mutableListOf())
    }

    /**
     * Rebuilds locations and clears filteredShops back to all of them; sortedShops and shopLists
     * keep their old values.
     */
    fun updateData() {
        locations.value = _repoLocations.value?.values?.filter { it.getMallType() == mall?.getMallType() && it.isListing == true } ?: listOf()
        filteredShops.value = locations.value ?: listOf()
        category.value = _repoCategories.value?.values?.find { it.id == categoryId }
    }

    fun onKeywordEntered(keyword: String, shops: MutableList<Location>){
        searchKeyword.value = keyword
        val allShops: MutableList<Location> = shops
        var shopsList: List<Location> = allShops

        // Example: " Cafe Bar " gives ["cafe", "bar"]; only trailing empty tokens are dropped, so
        // double spaces leave an empty middle token.
        val tokens = keyword.trim().lowercase().split(" ".toRegex()).dropLastWhile {it.isEmpty()}

        if (keyword.isNotEmpty()) {
            // Each token narrows the list further, so a shop must match every token
            for (token in tokens) {
                // Tokens must follow a comma, so in ",pizza,cafe" the token "caf" matches but
                // "afe" does not; null searchTokens never match.
                shopsList = shopsList.filter { it.searchTokens?.contains(",$token") == true }
            }
        }
        // With isSearch true, filteredShops keeps its value and only sortedShops and shopLists
        // show the search.
        filterShops(shopsList, categories.value ?: listOf(), true)
    }

    fun filterShops(shops: List<Location>, categories: List<Category>, isSearch: Boolean = false) {
        sortedShops.value = shops.filter {
            if (it.categories != null) {
                it.categories!!.contains(categoryId)
            } else false
        }.splitAlphabetically()
        if (!isSearch) {
            filteredShops.value = shops.filter {
                if (it.categories != null) {
                    it.categories!!.contains(categoryId)
                } else false
            }
        }
        val shopsData: MutableList<ShopList> = mutableListOf()
        // This local shadows the parameter and flattens the groups back into one ordered list.
        val shops = shops.filter {
            if (it.categories != null) {
                it.categories!!.contains(categoryId)
            } else false
        }.splitAlphabetically().values.toMutableList().flatten()
        // The first row is flagged true. A later row is flagged when its lowercased first title
        // letter differs from the previous row's, and a blank title gives false: Apple, Avenue,
        // Bistro give true, false, true.
        if (shops.size > 1) {
            var previousItem: Location = shops[0]
            for ((i, item) in shops.withIndex()) {
                previousItem = if (i == 0) {
                    item
                } else if (i == 1) {
                    shopsData.add(ShopList(previousItem, true))
                    shopsData.add(ShopList(item, if (previousItem.getNormalizedTitle().length > 0 && item.getNormalizedTitle().length > 0) previousItem.getNormalizedTitle().first().toString().lowercase() != item.getNormalizedTitle().first().toString().lowercase() else false))
                    item
                } else {
                    shopsData.add(ShopList(item, if (previousItem.getNormalizedTitle().length > 0 && item.getNormalizedTitle().length > 0) previousItem.getNormalizedTitle().first().toString().lowercase() != item.getNormalizedTitle().first().toString().lowercase() else false))
                    item
                }
            }
        } else if (shops.size == 1) {
            // A lone match is flagged true; no match publishes an empty list.
            shopsData.add(ShopList(shops[0], true))
        }
        shopLists.value = shopsData
    }
}
