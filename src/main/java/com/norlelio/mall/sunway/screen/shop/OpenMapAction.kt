/*
 * Map click handler that first logs an analytics event and then opens the map for the shop.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenMapAction(private val shop: State<Location?>, private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {

        // Logged before the null check, so the event is recorded even when the shop or current
        // mall is not loaded yet.
        AnalyticsDirectory.logMapLocationViewed(
            Repository.currentMall.value?.getMallData(),
            shop.value
        )

        // The map only opens once the shop has loaded.
        shop.value?.let { launchMap(navigator, it) }
    }
}
