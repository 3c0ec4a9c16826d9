/*
 * Handles a tap on a promotion section. It mirrors the contest and journey list actions: log the
 * section view, then open the promotion list for the section's id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SectionPromotionListAction(private val navigator: DestinationsNavigator) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // The analytics call always runs first; when currentMall holds no value, mall is sent as
        // null.
        AnalyticsHome.logSectionViewed(mall = Repository.currentMall.value?.getMallData(), section = it)
        navigator.navigate(
            PromotionListScreenDestination.invoke(
                sectionId = it.id
            )
        )
    }
}
