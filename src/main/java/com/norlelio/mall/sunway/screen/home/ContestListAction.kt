/*
 * Handles a tap on a contest section. It first records a section-viewed analytics event, then
 * opens the contest list for that section's id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ContestListAction(private val navigator: DestinationsNavigator) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // If no current mall is set, the safe call passes a null mall instead of skipping the
        // event.
        AnalyticsHome.logSectionViewed(mall = Repository.currentMall.value?.getMallData(), section = it)
        navigator.navigate(ContestListScreenDestination(it.id))
    }
}
