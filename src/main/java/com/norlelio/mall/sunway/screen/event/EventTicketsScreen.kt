/*
 * Shows the user's event reservations under two tabs. Both the reservation map and the selected
 * tab come from LiveData on EventTicketsViewModel, so the tab choice is kept in the view model and
 * not in composition state. Tapping a tab writes its index back to that LiveData, which recomposes
 * the screen and switches which filtered list is drawn. Choosing a ticket opens the details
 * destination with the value the list passes to its click callback.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.screen.destinations.EventTicketDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun EventTicketsScreen(navigator: DestinationsNavigator? = null) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the
    // reservations and tab index survive recomposition and configuration changes.
    val viewModel: EventTicketsViewModel = viewModel()
    // This stays null until the LiveData first emits, and the filters below treat null as no
    // reservations.
    val eventReservations by viewModel.eventReservations.observeAsState()
    // The initial 0 makes the Active tab show before the LiveData holds a value.
    val tabIndex by viewModel.tabIndex.observeAsState(0)
    // Both scroll states are remembered here, outside the when, so each list keeps its position
    // while the other tab is shown.
    val activeScrollState = rememberLazyListState()
    val historyScrollState = rememberLazyListState()
    // The order of these titles must match the when branches below: index 0 is Active and index 1
    // is History.
    val tabs = listOf("Active", "History")

    Scaffold(
        topBar = {
            TopNavigationBar(
                "My Event Tickets",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley,
        content = { padding ->
            Column(
                modifier = Modifier.padding(top = padding.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TabRow(
                    selectedTabIndex = tabIndex,
                    tabs = {
                        tabs.forEachIndexed { index, title ->
                            Tab(selected = tabIndex == index,
                                onClick = { viewModel.tabIndex.value = index },
                                text = { CustomText(title) }
                            )
                        }
                    }
                )

                // Any index other than 0 or 1 leaves the area below the tabs empty.
                when (tabIndex) {
                    0 -> {
                        // Active and History split the same map values on isActive, so each
                        // reservation appears in exactly one tab, and before the first emission
                        // both get an empty list.
                        EventTicketsList(
                            true,
                            activeScrollState,
                            eventReservations?.values?.filter { it.isActive }?.toMutableList() ?: emptyList()
                        ) {
                            // The navigator is null in the preview, so ticket taps there do
                            // nothing.
                            navigator?.navigate(
                                EventTicketDetailsScreenDestination(
                                    EventTicketDetailsNavArgs(it)
                                )
                            )
                        }
                    }

                    1 -> {
                        EventTicketsList(
                            false,
                            historyScrollState,
                            eventReservations?.values?.filter { !it.isActive }?.toMutableList() ?: emptyList()
                        ) {
                            // History tickets open the same details destination as active ones.
                            navigator?.navigate(
                                EventTicketDetailsScreenDestination(
                                    EventTicketDetailsNavArgs(it)
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun EventTicketsScreenPreview() {
    // Called with no navigator, so back and ticket taps are no-ops.
    EventTicketsScreen()
}
