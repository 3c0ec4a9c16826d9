/*
 * Handles a tap on a journey section. It logs a section-viewed event with the current mall's data,
 * then opens the journey list scoped to the section's id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class JourneyListAction(private val navigator: DestinationsNavigator) : (Section) -> Unit {

    override fun invoke(it: Section) {
        // The event is logged before navigating, and a missing current mall gives a null mall
        // argument rather than suppressing the log.
        AnalyticsHome.logSectionViewed(mall = Repository.currentMall.value?.getMallData(), section = it)
        navigator.navigate(
            JourneyListScreenDestination.invoke(
                sectionId = it.id
            )
        )
    }
}
