/*
 * Handles a tap on a promotion search result: logs the search with the current mall and keyword,
 * then opens promotion details keyed by the promotion's id.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class PromotionSearchClick(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) :
    Function1<Promotion, Unit> {
    override fun invoke(promotion: Promotion) {
        // A null keyword is logged as an empty string, so the log call always receives text even
        // before anything has been typed.
        AnalyticsSearch.logPromotionSearched(
            currentMall.value?.getMallData(),
            promotion, searchKeyword.value.orEmpty())
        navigator?.navigate(PromotionDetailsScreenDestination(promotion.id))
    }
}
