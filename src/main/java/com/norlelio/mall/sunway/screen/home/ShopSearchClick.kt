/*
 * Handles a tap on one shop search result. It takes no argument because the shop is fixed when the
 * handler is built, and it logs the search before opening shop details by the shop's id.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ShopSearchClick(
    private val shop: Location,
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) :
    Function0<Unit> {
    override fun invoke() {
        // Only the shop is captured at construction; the mall and keyword are still read at tap
        // time.
        AnalyticsSearch.logShopSearched(currentMall.value?.getMallData(),
            shop, searchKeyword.value.orEmpty())
        navigator?.navigate(ShopDetailsScreenDestination(shop.id))
    }
}
