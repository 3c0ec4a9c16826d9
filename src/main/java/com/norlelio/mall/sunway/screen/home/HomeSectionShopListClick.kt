/*
 * Handles a tap on a home section that lists shops: it logs the section view, then opens the shop
 * list for that section's id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeSectionShopListClick(
    private val navigator: DestinationsNavigator
) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // The current mall data, null when no mall is selected, is logged with the section before
        // the shop list is opened.
        AnalyticsHome.logSectionViewed(Repository.currentMall.value?.getMallData(), it)
        navigator.navigate(ShopListScreenDestination(sectionId = it.id))
    }

}
