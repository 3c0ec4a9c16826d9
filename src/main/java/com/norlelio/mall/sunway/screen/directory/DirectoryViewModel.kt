/*
 * Builds a shop directory for the current mall from shared Repository data by keeping the
 * categories and listed locations whose mall type matches. Construction filters once and then runs
 * filterShops from init. updateData re-reads the Repository, and onKeywordEntered narrows a shop
 * list by search tokens before passing it to filterShops. filterShops groups shops into letter
 * sections and a flat row list in which each row is flagged when it starts a section.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.data.manager_cms.models.mallType

class DirectoryViewModel : ViewModel() {


    /**
     * These getters re-read the Repository on every access, so they return its current shared
     * LiveData rather than a copy.
     */
    private val repositoryCategories: MutableLiveData<Map<Int, Category>>
        get() = Repository.categories
    private val repositoryLocations: MutableLiveData<Map<Int, Location>>
        get() = Repository.locations
    /**
     * This is the Repository's own LiveData, so setting a value here changes the mall for all its
     * readers.
     */
    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall


    /**
     * This list is filled once at construction, and a null Repository value gives an empty list.
     * It changes only when updateData runs.
     */
    val categories = MutableLiveData(repositoryCategories.value?.values?.filter {
        it.mallType == currentMall.value
    } ?: emptyList())


    val locations = MutableLiveData(repositoryLocations.value?.values?.filter {
        it.getMallType() == currentMall.value
    }?.filter {
        // A null isListing is excluded, just as false is.
        it.isListing == true
    } ?: emptyList())


    /**
     * filterShops treats -1 and null alike: no category filter is applied.
     */
    val selectedCategoryId = MutableLiveData(-1)
    val sortedShops = MutableLiveData<Map<String, List<Location>>>()
    val shopLists = MutableLiveData<List<ShopList>>()
    var filteredShops = MutableLiveData(locations.value ?: emptyList())


    val searchKeyword: MutableLiveData<String> = MutableLiveData("")
    /**
     * The mall value is read once at construction; after that this LiveData is separate from
     * currentMall.
     */
    val currentSelectedMall: MutableLiveData<MallType> = MutableLiveData(currentMall.value)

    init {
        filterShops(locations.value ?: emptyList(), categories.value ?: emptyList())
    }

    /**
     * sortedShops and shopLists keep their old values until filterShops runs again.
     */
    fun updateData() {
        categories.value = repositoryCategories.value?.values?.filter {
            it.mallType == currentMall.value
        } ?: emptyList()
        locations.value = repositoryLocations.value?.values?.filter {
            it.getMallType() == currentMall.value
        }?.filter {
            it.isListing == true
        } ?: emptyList()
        filteredShops.value = locations.value ?: emptyList()
    }


    fun onKeywordEntered(keyword: String, shops: List<Location>) {
        searchKeyword.value = keyword
        // The keyword is split into words, folded so that each word narrows the list further. For
        // example "cof" becomes ",cof", which matches tokens such as ",coffee" only where a token
        // starts with it.
        val keywords = keyword.trim().lowercase().split(Regex(" ")).filter { it.isNotEmpty() }
        // A keyword of only spaces is non-empty but yields no words, so the fold returns shops
        // unchanged.
        val filtered = if (keyword.isNotEmpty()) {
            keywords.fold(shops) { acc, k ->
                val encodedKeyword = ",${k}"
                acc.filter { it.searchTokens?.contains(encodedKeyword) == true }
            }
        } else shops
        // With isSearch set, filteredShops keeps the unsearched list while the sections and rows
        // show only the matches.
        filterShops(filtered, categories.value ?: emptyList(), isSearch = true)
    }


    fun filterShops(shops: List<Location>, categories: List<Category>, isSearch: Boolean = false) {
        if (selectedCategoryId.value == null || selectedCategoryId.value == -1) {
            sortedShops.value = shops.splitAlphabetically()
            if (!isSearch) filteredShops.value = shops
            val shopsBySection = shops.splitAlphabetically()
            // groupBy keeps sections in order of first appearance and shops in input order, so
            // letters are not sorted here.
            val grouped: List<Location> = shopsBySection.values.flatten()

            val list = mutableListOf<ShopList>()
            // At index 1 the first shop is added flagged. Each later shop is flagged when its
            // section key differs from the shop before it. For example, titles apple, avocado,
            // bakery give keys a, a, b and flags true, false, true. An empty list gives no rows.
            if (grouped.size > 1) {
                grouped.reduceIndexed { index, prev, current ->
                    prev.apply {
                        if (index == 1) list.add(ShopList(shop = prev, isFirst = true))
                        val diffAlpha = sectionKeyOf(this) != sectionKeyOf(current)
                        list.add(ShopList(shop = current, isFirst = diffAlpha))
                    }
                    current
                }
            } else if (grouped.size == 1) {
                list.add(ShopList(shop = grouped[0], isFirst = true))
            }
            shopLists.value = list
        } else {
            // Only shops whose categories contain the selected id remain; a null categories list
            // drops the shop.
            sortedShops.value = shops.filter {
                it.categories?.any { c -> c == selectedCategoryId.value } == true
            }.splitAlphabetically()
            if (!isSearch) filteredShops.value = shops.filter {
                it.categories?.any { c -> c == selectedCategoryId.value } == true
            }

            val shopsBySection = shops.filter {
                it.categories?.any { c -> c == selectedCategoryId.value } == true
            }.splitAlphabetically()
            val grouped: List<Location> = shopsBySection.values.flatten()

            val list = mutableListOf<ShopList>()
            if (grouped.size > 1) {
                grouped.reduceIndexed { index, prev, current ->
                    prev.apply {
                        if (index == 1) list.add(ShopList(shop = prev, isFirst = true))
                        val diffAlpha = sectionKeyOf(this) != sectionKeyOf(current)
                        list.add(ShopList(shop = current, isFirst = diffAlpha))
                    }
                    current
                }
            } else if (grouped.size == 1) {
                list.add(ShopList(shop = grouped[0], isFirst = true))
            }
            shopLists.value = list
        }
    }


}




/**
 * An ASCII letter gives its lowercase as the key, so Apple and apple share section a. Any other
 * first character, or an empty title, goes under #.
 */
fun List<Location>.splitAlphabetically(): Map<String, List<Location>> = this.groupBy { location ->
    val first = location.getNormalizedTitle().firstOrNull()
    if (first != null && (first in 'a'..'z' || first in 'A' .. 'Z')) first.toString().lowercase() else "#"
}

/**
 * This uses the same rule as splitAlphabetically, so row flags match the sections; the two must
 * change together.
 */
private fun sectionKeyOf(location: Location): String {
    val first = location.getNormalizedTitle().firstOrNull()
    return if (first != null && (first in 'a'..'z' || first in 'A'..'Z')) first.toString().lowercase() else "#"
}
