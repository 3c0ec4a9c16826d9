/*
 * Shows the RSVP screen for one event taken from the navigation arguments, backed by an
 * EventRSVPViewModel built from that event. The composable observes the model's LiveData for the
 * event status, chosen slot, kids and adult count, plus the refreshing, loading and
 * confirm-enabled flags, and redraws as they change. The status is requested once on first
 * composition and again on each swipe refresh. Confirm hands off to ReserveClickAction, and the
 * body receives the observed State objects themselves.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator is nullable with a null default, so each navigation call here goes through a safe
 * call and does nothing without one.
 */
@Destination(navArgsDelegate = EventSessionsNavArgs::class)
@Composable
fun EventRSVPScreen(
    args: EventSessionsNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    val event = args.event

    // viewModel() returns the same instance on later recompositions, so the factory and its event
    // are used only when the model is first created.
    val viewModel = viewModel<EventRSVPViewModel>(
        factory = EventRSVPFactory(event),
    )

    // These four stay as State objects with no initial value, so they hold null until the LiveData
    // emits, and the content reads them itself.
    val eventStatus = viewModel.eventStatus.observeAsState()
    val selectedSlot = viewModel.selectedSlot.observeAsState()
    val selectedKids = viewModel.selectedKids.observeAsState()
    val selectedAdultCount = viewModel.selectedAdultCount.observeAsState()
    // The flags get false as an initial value, so they are plain Booleans before the first
    // emission.
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    val isEnableConfirm by viewModel.isEnableConfirm.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(false)

    val scrollState = rememberScrollState()

    // A limit of -1 gives no text; 3 gives "Max of 3", and a null limit prints "Max of 0".
    val maxKiddieText = if(event.maxChildrenPerReservation != -1) {
        "Max of ${event.maxChildrenPerReservation ?: 0}"
    } else ""

    // A limit of -1 drops the maximum but keeps "Including yourself"; 2 gives "Max of 2, including
    // yourself".
    val maxAdultText = if(event.maxAdultPerReservation != -1) {
        "Max of ${event.maxAdultPerReservation ?: 0}, including yourself"
    } else "Including yourself"

    // With Unit as the key, the request runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit){
        viewModel.getEventStatus(OutcomeNoOpLambda)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "RSVP",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .background(color = Color(0xEDE2DBCF))
                    .padding(defaultDimensions.medium)
            ) {
                // Only the model decides whether this button is enabled. The reservation uses the
                // event passed in, and the navigator may be null; logged-out users go to Welcome.
                PrimaryButton(
                    label = "Confirm",
                    onClick = ReserveClickAction(viewModel, navigator, event),
                    isEnabled = isEnableConfirm,
                    isLoading = isLoading
                )
            }
        },
        containerColor = barley,
    ) { innerPadding ->

        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing),
            onRefresh = EventStatusRequestAction(viewModel),
            modifier = Modifier.padding(
                top = innerPadding.calculateTopPadding(),
            ),
        ) {
            // The slots and kids come from the fetched status; the selections live in the model.
            EventRSVPScreenColumnContent(
                scrollState = scrollState,
                event = event,
                values = innerPadding,
                eventStatus = eventStatus,
                selectedSlot = selectedSlot,
                viewModel = viewModel,
                maxKiddieText = maxKiddieText,
                selectedKids = selectedKids,
                navigator = navigator,
                maxAdultText = maxAdultText,
                selectedAdultSlots = selectedAdultCount
            )
        }
    }
}
