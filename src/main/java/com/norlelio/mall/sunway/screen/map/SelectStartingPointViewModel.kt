/*
 * Builds the starting-point picker's list state from the shared Repository. It takes the listed
 * locations of the selected mall, narrows them by search words and removes the target shop.
 * filterShops turns the result into grouped sortedShops and a flat shopLists, where isFirst marks
 * the first row of each initial letter. Init runs the keyword pass before targetShop is set, so
 * the later filterShops call is what drops the target.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.directory.ShopList
import com.norlelio.mall.sunway.screen.directory.splitAlphabetically

class SelectStartingPointViewModel(
    targetShopId: Int?
) : ViewModel() {

    val shops = MutableLiveData<List<Location>>()

    /**
     * This reads locationsMap and selectedMallForMap before their declarations, which works
     * because both are getters with no backing field. A null isListing counts as not listed.
     */
    val locations = MutableLiveData<List<Location>>(
        locationsMap.value?.values?.filter { loc -> loc.getMallType() == selectedMallForMap.value && loc.isListing == true } ?: emptyList()
    )

    val targetShop = MutableLiveData<Location>()

    val sortedShops = MutableLiveData<Map<String, List<Location>>>()

    val shopLists = MutableLiveData<List<ShopList>>()

    var filteredShops = MutableLiveData<List<Location>>(locations.value ?: emptyList())

    val searchKeyword = MutableLiveData<String>("")

    private val locationsMap: MutableLiveData<Map<Int, Location>>
        get() = Repository.locations

    val _shops: MutableLiveData<Map<Int, Location>>
        get() = Repository.locations

    val selectedMallForMap: MutableLiveData<MallType>
        get() = Repository.selectedMallForMap

    init {
        updateData()

        onKeywordEntered(searchKeyword.value ?: "", locations.value?.toMutableList() ?: arrayListOf())
        // A null or unknown id leaves targetShop null, so nothing is removed from the lists.
        targetShop.value = _shops.value?.get(targetShopId)
        filterShops(locations.value ?: emptyList())
    }

    fun updateData() {
        locations.value = (locationsMap.value?.values?.filter { loc -> loc.getMallType() == selectedMallForMap.value && loc.isListing == true } ?: emptyList())
        // Only locations and filteredShops are refreshed here; sortedShops and shopLists keep
        // their values until filterShops runs again.
        filteredShops.value = locations.value ?: emptyList()
    }

    fun onKeywordEntered(keyword: String, shops: MutableList<Location>) {
        searchKeyword.value = keyword
        var tempList: List<Location> = shops

        // For a keyword of three spaces, trim gives an empty string, split gives one empty word
        // and dropLastWhile removes it, so the loop below filters nothing.
        val keywords = keyword.trim().lowercase().split(Regex(" ")).dropLastWhile { str -> str.isEmpty() }

        // Every word narrows the result; search tokens are stored comma-prefixed.
        if (keyword.isNotEmpty()) keywords.forEach { substring ->
            tempList = tempList.filter { location ->
                location.searchTokens?.contains(",$substring") == true
            }
        }

        filterShops(tempList)
    }

    private fun filterShops(tempList: List<Location>) {
        // Subtracting a nullable target makes the element type nullable, and filterNotNull
        // restores it. minus removes only the first equal element.
        val filteredList = tempList.minus(targetShop.value).filterNotNull()
        sortedShops.value = filteredList.splitAlphabetically()

        val shops: List<Location> = filteredList.splitAlphabetically().map { entry -> entry.value }.flatten()

        // True when the two titles begin with different letters.
        fun Location.startsWithDiff(other: Location?): Boolean {
            // If either title is empty or other is null this returns false, so the shop stays
            // under the previous row's letter.
            if (getNormalizedTitle().isNotEmpty() && other?.getNormalizedTitle()?.isNotEmpty() == true) {
                return getNormalizedTitle().first().lowercase() != other.getNormalizedTitle().first().lowercase()
            }

            return false
        }

        val tempShopList = mutableListOf<ShopList>()

        // Index 0 is added on the first pass, and each later shop is compared with the one before
        // it. For Apple, Avis, Boots the flags are true, false, true, and an empty list leaves
        // shopLists empty.
        if (shops.size > 1) for (i in 1..<shops.size) {
            if (i == 1) tempShopList.add(
                ShopList(
                    shop = shops[0],
                    isFirst = true,
                )
            )
            shops[i].also { shop ->
                tempShopList.add(
                    ShopList(
                        shop = shop,
                        isFirst = shop.startsWithDiff(
                            other = shops.elementAtOrNull(i - 1)
                        ),
                    )
                )
            }
        } else if (shops.size == 1) tempShopList.add(
            ShopList(
                shop = shops.first(),
                isFirst = true,
            )
        )

        shopLists.value = tempShopList
    }
}
