/*
 * Shows the user's amenity bookings in two tabs: bookings whose isActive is true under "Active"
 * and all others under "History". The tab index, the booking map and the mall are read from
 * MyAmenitiesBookingViewModel's LiveData. A tab click writes back into the view model's tabIndex,
 * so the selected tab lives in the view model rather than in local Compose state. Both tabs draw
 * each booking with AmenityHistoryItemList and pass it the observed mall. Navigation is optional,
 * so the back action runs only when a DestinationsNavigator was supplied.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.data.manager_cms.models.isActive
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * navigator defaults to null so the screen can be built without a navigation graph, as the preview
 * does; in that case the back button does nothing.
 */
@RootNavGraph
@Destination()
@Composable
fun MyAmenitiesBookingScreen(
    navigator: DestinationsNavigator? = null
) {
    // ViewModel and obs
    val model: MyAmenitiesBookingViewModel = viewModel()
    // With initial = 0 the Active tab is shown until tabIndex delivers its first value.
    val selectedTabIndex by model.tabIndex.observeAsState(initial = 0)
    // amenitiesHistory has no initial value, so it is null until the first emission; the splits
    // below turn null into empty lists, and both tabs then show their empty-state text.
    val amenitiesHistory by model.amenitiesHistory.observeAsState()
    val mall by model.mall.observeAsState()

    // Other
    val scrollStateActive = rememberLazyListState()
    // Both list states are remembered at the top level, outside the tab switch, so each tab keeps
    // its own scroll position when the user switches away and back.
    val scrollStateHistory = rememberLazyListState()

    // UI
    val tabs = listOf("Active", "History")
    // Only the map's values are used and its keys are ignored. For example, three bookings with
    // one active give one Active row and two History rows. Both filters run again on every
    // recomposition.
    val active = amenitiesHistory?.values?.filter {
        it.isActive
    } ?: emptyList()
    val history = amenitiesHistory?.values?.filter {
        !it.isActive
    } ?: emptyList()
    Scaffold(
        topBar = {
            TopNavigationBar(
                "My Bookings",
                {
                    // The safe call makes the back arrow a no-op when no navigator was passed.
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) {
        Column(
            modifier = Modifier.padding(
                top = it.calculateTopPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of tabs must match the when branches below: index 0 is "Active" and index
            // 1 is "History".
            TabRow(selectedTabIndex = selectedTabIndex) {
                // onClick assigns the LiveData value directly, and the observed selectedTabIndex
                // then recomposes the row and the content.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = {
                            model.tabIndex.value = index
                        },
                        text = {
                            CustomText(text = title)
                        }
                    )
                }
            }
            // Any index other than 0 or 1 draws nothing below the tab row.
            when (selectedTabIndex) {
                0 -> {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        LazyColumn(
                            state = scrollStateActive,
                            contentPadding = PaddingValues(
                                defaultDimensions.medium
                            )
                        ) {
                            // The heading is always the first item, even when there are no active
                            // bookings.
                            item {
                                CustomText(
                                    "Amenity bookings",
                                    textStyle = MaterialTheme.typography.headlineSmall
                                )
                            }
                            when {
                                // In this tab the empty-state message is an item inside the lazy
                                // list under the heading. The History tab instead replaces its
                                // whole list with a centered Box.
                                active.isEmpty() -> {
                                    item {
                                        CustomText(
                                            "Your active amenity bookings will be\nshown here.",
                                            color = darkGrey,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                else -> {
                                    item {
                                        CustomText(
                                            "Active",
                                            textStyle = MaterialTheme.typography.titleMedium,
                                            modifier = Modifier.padding(top = 20.dp)
                                        )
                                    }
                                    // No item keys are given, so rows are identified only by their
                                    // position in the filtered list.
                                    items(active) {
                                        AmenityHistoryItemList(amenityHistory = it, mall = mall)
                                        VerticalSpacer()
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        when {
                            // With no past bookings no list is composed at all, and the message is
                            // centered in the remaining space.
                            history.isEmpty() -> {
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier.fillMaxSize()
                                ) {
                                    CustomText(
                                        "Your past amenity bookings will be\nshown here.",
                                        color = darkGrey,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            else -> {
                                // Unlike the Active list, this list has no heading item and fills
                                // the available size.
                                LazyColumn(
                                    state = scrollStateHistory,
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(
                                        defaultDimensions.medium
                                    )
                                ) {
                                    items(history) {
                                        AmenityHistoryItemList(amenityHistory = it, mall = mall)
                                        VerticalSpacer()
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}

/**
 * The preview passes no navigator, but viewModel() still creates the screen's view model.
 */
@Preview
@Composable
fun MyAmenitiesBookingScreenPreview() {
    MyAmenitiesBookingScreen()
}
