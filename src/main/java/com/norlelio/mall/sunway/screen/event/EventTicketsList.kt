/*
 * Shows a user's event tickets inside a pull-to-refresh container: a spaced lazy list when the
 * given tickets exist, otherwise a centered hint text. The tickets always come from the caller,
 * while the refreshing flag and the refresh action come from an EventTicketsListViewModel obtained
 * with viewModel(). Pulling down calls getEventTickets on that view model, and tapping an item
 * passes its reservation back through onClickEventTicket.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun EventTicketsList(
    isActive: Boolean,
    scrollState: LazyListState,
    eventTickets: List<EventReservation>,
    onClickEventTicket: (EventReservation) -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its refreshing state.
    val eventTicketsListViewModel: EventTicketsListViewModel = viewModel()
    
    // observeAsState yields null until the LiveData has a value, which is why the refresh state
    // below compares against true so null counts as not refreshing.
    val isRefreshing by eventTicketsListViewModel.isRefreshing.observeAsState()
    // Remembered so the empty state's scroll position survives recomposition.
    val verticalScrollState = rememberScrollState()
    
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The state object is rebuilt on each recomposition from the observed flag, so the
        // indicator follows the view model rather than keeping its own state.
        SwipeRefresh(
            state = SwipeRefreshState(
                isRefreshing = isRefreshing == true,
            ),
            onRefresh = {
                eventTicketsListViewModel.getEventTickets()
            },
        ) {
            if (eventTickets.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The list's content padding has no top value, so this spacer provides the top
                    // gap outside the scrolling content.
                    VerticalSpacer(height = defaultDimensions.medium)
    
                    // The scroll state is hoisted to the caller, which can keep or control the
                    // list position across screens.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = scrollState,
                        contentPadding = PaddingValues(
                            start = defaultDimensions.medium,
                            end = defaultDimensions.medium,
                            bottom = defaultDimensions.medium,
                        ),
                        verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
                    ) {
                        // Each item's click closure captures its own reservation, so the callback
                        // receives the tapped ticket.
                        items(eventTickets) { eventTicket ->
                            EventTicketItem(
                                reservation = eventTicket,
                                onClick = {
                                    onClickEventTicket(eventTicket)
                                }
                            )
                        }
                    }
                }
            } else {
                // The scroll keeps the empty state pullable for refresh
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(verticalScrollState),
                    contentAlignment = Alignment.Center,
                ) {
                    // The width is 64.5% of getScreenWidth() taken as dp; a value of 400 gives
                    // 258.0.dp, which wraps the message into a narrow centered block.
                    CustomText(
                        text = "When your RSVP for events, your tickets will be shown here.",
                        modifier = Modifier
                            .width(
                                (getScreenWidth() * 0.645).dp,
                            ),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
    
@Preview
@Composable
fun EventTicketsListPreview() {
    // An empty list makes the preview render the empty-state branch.
    EventTicketsList(
        isActive = false,
        scrollState = LazyListState(),
        eventTickets = emptyList(),
        onClickEventTicket = { },
    )
}
