/*
 * Shows a pull-to-refresh list of an event's time slots with an optional RSVP bar at the bottom.
 * The RSVP button sends the user to the RSVP page or to the welcome screen. A view model, created
 * from the event id, exposes LiveData for the event status, login state, refresh flag, RSVP
 * enablement and booking availability, and the screen reads each one as Compose state. The status
 * is fetched once when the screen first composes and again on every pull to refresh. The slot list
 * and the bar's message then recompose from whatever values the view model last posted.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.screen.destinations.EventRSVPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination(navArgsDelegate = EventSessionsNavArgs::class)
@Composable
fun EventSessionsScreen(
    args: EventSessionsNavArgs,
    navigator: DestinationsNavigator? = null
) {
    // The factory gets args.event.id so the view model is tied to this event; viewModel() returns
    // an instance already held in the current store, so the factory only builds one when none
    // exists.
    val viewModel: EventSessionsViewModel =
        viewModel(factory = EventSessionsFactory(args.event.id))
    // eventStatus and isLoggedIn have no initial value and stay null until the view model posts,
    // while the flags below default to false so the spinner and button start off.
    val eventStatus by viewModel.eventStatus.observeAsState()
    val isLoggedIn by viewModel.isLoggedIn.observeAsState()
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    val isEnableRSVP by viewModel.isEnableRSVP.observeAsState(false)
    val isFullyBookedOrExpired by viewModel.isFullyBookedOrExpired.observeAsState(false)

    // The Unit key makes this fetch run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getEventStatus()
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "All Sessions",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        bottomBar = {
            if (args.event.isReservable) {
                // This bar is only composed when args.event.isReservable is true; otherwise the
                // scaffold gets an empty bottom slot.
                Column(
                    modifier = Modifier
                        .background(Color(0xEDE2DBCF))
                        .padding(defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button's enabled state comes from isEnableRSVP, which is false until the
                    // view model sets it.
                    PrimaryButton(
                        label = "RSVP",
                        onClick = {
                            if (isLoggedIn == true) {
                                // The same event is wrapped in a fresh EventSessionsNavArgs, so
                                // the RSVP screen receives exactly the event shown here.
                                navigator?.navigate(EventRSVPScreenDestination(EventSessionsNavArgs(args.event)))
                            } else {
                                // Because the check above is isLoggedIn == true, a login state
                                // that is still null is treated as logged out and leads here.
                                navigator?.navigate(WelcomeScreenDestination)
                            }
                        },
                        isEnabled = isEnableRSVP ?: false
                    )
                    VerticalSpacer(height = defaultDimensions.small)
                    // The message depends on isFullyBookedOrExpired, which defaults to false, so
                    // the confirmation hint shows until the view model reports no slots.
                    CustomText(
                        text = if (isFullyBookedOrExpired) "Sorry, there are no more available slots right now." else "This will take you to a confirmation page",
                        textStyle = Font.subtext(),
                        color = darkGrey
                    )
                    VerticalSpacer(height = defaultDimensions.small)
                }
            }
        },
        containerColor = barley
    ) { paddingValues ->
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing),
            onRefresh = {
                viewModel.getEventStatus()
            },
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
        ) {
            // Only the top inset is applied to the refresh container; the bottom inset is added as
            // a trailing spacer so the list can scroll beneath the RSVP bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(horizontal = defaultDimensions.medium)
            ) {
                // A null status, or a status with null slots, renders no rows instead of failing.
                items(eventStatus?.slots ?: emptyList()) { item ->
                    EventSessionItem(
                        eventTimeSlot = item
                    )
                }

                // This trailing item adds a medium gap plus the scaffold's bottom padding, so the
                // last slot can scroll clear of the bottom bar.
                item {
                    VerticalSpacer(height = defaultDimensions.medium)
                    VerticalSpacer(height = paddingValues.calculateBottomPadding())
                }
            }
        }
    }
}
