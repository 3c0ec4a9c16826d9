/*
 * Shows a scrollable list of events and opens an event's details when one is tapped. The view
 * model is built from the section, banner, event ids and section group passed in, and the screen
 * observes its events, current mall and section. Whenever the observed mall changes, the screen
 * asks the view model to reload. The top-bar title comes from the inputs and the loaded section,
 * and back navigates up when a navigator is given.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.GroupEnum
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@DialogNavGraph
fun EventListScreen(
    sectionId: Int? = null,
    bannerId: Int? = null,
    eventIds: IntArray? = null,
    sectionGroup: GroupEnum? = null,
    navigator: DestinationsNavigator? = null,
) {
    // viewModel keeps one instance per owner, so these factory arguments only apply when that
    // instance is first created; later recompositions with different arguments reuse it.
    val eventListViewModel: EventListViewModel = viewModel(
        factory = EventListFactory(sectionId, bannerId, eventIds, sectionGroup)
    )
    val events by eventListViewModel.events.observeAsState()
    val currentMall by eventListViewModel.currentMall.observeAsState()
    val section by eventListViewModel.section.observeAsState()

    // No section, banner or event ids means the full list "All Events"; otherwise a missing section
    // or section title shows "---".
    val listName = when {
        // An empty eventIds array counts the same as null, so intArrayOf() with no section or
        // banner still gives "All Events".
        sectionId == null && bannerId == null && (eventIds == null || eventIds.isEmpty()) -> "All Events"
        else -> section?.title ?: "---"
    }

    // Reload the events whenever the selected mall changes.
    LaunchedEffect(currentMall) {
        // The effect also runs on first composition, and a change of mall cancels a launch that is
        // still running.
        eventListViewModel.updateData()
    }

    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = listName,
            onClickBack = { navigator?.navigateUp() }
        )
    }, containerColor = barley) {
        /**
         * Using padding given from the Scaffold to adjust the content placing.
         */
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While events is null or empty, the column stays blank and no empty-state message is
            // shown.
            if (!events.isNullOrEmpty()) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
                ) {
                    // Delegated state does not smart-cast, so the !! relies on the check above.
                    items(events!!) { event ->
                        EventListItem(event) {
                            // Only the event id is passed on, and with a null navigator, as in the
                            // preview, taps do nothing.
                            navigator?.navigate(
                                EventDetailsScreenDestination(eventId = event.id)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview("SunwayEventListScreen", showBackground = false)
fun EventListScreenPreview() {
    // Every argument defaults to null, so the preview shows the "All Events" title.
    EventListScreen()
}
