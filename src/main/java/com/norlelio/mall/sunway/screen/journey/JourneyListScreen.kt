/*
 * Shows a scrollable list of journeys filtered by a section, a banner or a set of journey ids, and
 * each row opens that journey's details screen when tapped. A JourneyListViewModel, built by
 * JourneyListFactory from those filters, exposes the journeys, the current mall and the section as
 * LiveData, which the screen observes as Compose state. Each change to the observed mall triggers
 * updateData, and the top bar title comes from the loaded section unless no filter is given.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun JourneyListScreenPreview() {
    // Only a banner id is passed, so the title is the section title or "---", and with no
    // navigator, back and row taps do nothing.
    JourneyListScreen(bannerId = 1)
}

@DialogNavGraph
@Composable
fun JourneyListScreen(
    bannerId: Int? = null,
    sectionId: Int? = null,
    journeyIds: IntArray? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() only calls the factory when no view model exists yet for this owner, so later
    // recompositions with other arguments keep the first instance.
    val viewModel: JourneyListViewModel = viewModel(
        factory = JourneyListFactory(
            sectionId = sectionId,
            bannerId = bannerId,
            journeyIds = journeyIds
        )
    )

    val journeys = viewModel.journeys.observeAsState()
    val currentMall = viewModel.currentMall.observeAsState()
    val section = viewModel.section.observeAsState()

    // No section, banner or journey ids means the list shows every journey
    val title = if (sectionId == null && bannerId == null && (journeyIds == null || journeyIds.isEmpty())) "All Journeys" else section.value?.title ?: "---"

    // Keyed on the mall value, so updateData runs on first composition and again whenever the
    // observed mall changes.
    LaunchedEffect(currentMall.value) {
        viewModel.updateData()
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = title,
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley
    ) { values ->
        Column(
            modifier = Modifier
                .padding(top = values.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While journeys are null or empty nothing is drawn below the top bar.
            if (!journeys.value.isNullOrEmpty()) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
                ) {
                    // The non-null assertion relies on the check just above.
                    items(journeys.value!!) { journey ->
                        JourneyItemList(
                            journey = journey,
                            onClick = {
                                navigator?.navigate(
                                    JourneyDetailsScreenDestination(JourneyDetailsNavArgs(journey))
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
