/*
 * Handles a tap on a home section that lists events: it logs the section view, then opens the
 * event list for that section's id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeSectionEventListClick(
    private val navigator: DestinationsNavigator
) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // Logging runs before navigation and receives null mall data when no mall is selected.
        AnalyticsHome.logSectionViewed(Repository.currentMall.value?.getMallData(), it)
        navigator.navigate(EventListScreenDestination(it.id))
    }

}
