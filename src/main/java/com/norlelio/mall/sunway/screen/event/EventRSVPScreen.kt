package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.Cream80
import com.norlelio.mall.sunway.ui.theme.Gray
import com.norlelio.mall.sunway.ui.theme.PureWhite
import com.norlelio.mall.sunway.ui.theme.White
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination(navArgsDelegate = EventSessionsNavArgs::class)
@Composable
fun EventRSVPScreen(
    args: EventSessionsNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    val event = args.event

    val context = LocalContext.current
    // viewModel() keeps one instance per owner, so the factory and its event are used only when
    // the model is first created. Recomposition reuses that same model.
    val viewModel = viewModel<EventRSVPViewModel>(
        factory = EventRSVPFactory(event),
    )

    val eventStatus by viewModel.eventStatus.observeAsState()
    val selectedSlot by viewModel.selectedSlot.observeAsState()
    val selectedKids by viewModel.selectedKids.observeAsState()
    val selectedAdultCount by viewModel.selectedAdultCount.observeAsState()
    // These defaults keep the spinner off, the button disabled and no loader shown until the model
    // first emits.
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    val isEnableConfirm by viewModel.isEnableConfirm.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(false)

    val scrollState = rememberScrollState()

    // A limit of -1 means no limit, so no "Max of" hint is shown. A null limit reads as "Max of
    // 0".
    val maxKiddieText = if(event.maxChildrenPerReservation != -1) {
        "Max of ${event.maxChildrenPerReservation ?: 0}"
    } else ""

    // With no adult limit (-1) the hint says only that the count includes the booker. A null limit
    // reads as "Max of 0".
    val maxAdultText = if(event.maxAdultPerReservation != -1) {
        "Max of ${event.maxAdultPerReservation ?: 0}, including yourself"
    } else "Including yourself"

    // Keyed on Unit, so the status is fetched once when the screen enters composition. After that
    // it only refreshes on swipe.
    LaunchedEffect(Unit){
        viewModel.getEventStatus { }
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                title = "RSVP",
                onBackClick = { navigator?.navigateUp() },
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
                // event passed in, and the navigator may be null.
                PrimaryButton(
                    titleText = "Confirm",
                    onSubmit = {
                        viewModel.createReservation(event, navigator)
                    },
                    isEnabled = isEnableConfirm,
                    isLoading = isLoading
                )
            }
        },
        containerColor = barley,
    ) { innerPadding ->

        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing),
            onRefresh = {
                viewModel.getEventStatus { }
            },
            modifier = Modifier.padding(
                top = innerPadding.calculateTopPadding(),
            ),
        ) {
            // Nothing is drawn under the refresh indicator until the first status arrives.
            eventStatus?.let {
                // The booking is full only when capacity is limited (not -1) and no vacancy
                // remains. In that case a notice replaces the form.
                if (it.capacity != -1 && it.vacancy == 0) {
                    // This reads the wait-list flag from the fetched status, so a refresh can
                    // change which button is shown.
                    if (it.event.isWaitList) {
                        ConfirmButton(
                            text = stringResource(id = R.string.join_wait_list),
                            color = White,
                            paddingValues = PaddingValues(),
                        )
                    } else {
                        ConfirmButton(
                            text = stringResource(id = R.string.confirm),
                            color = Cream80,
                            paddingValues = innerPadding,
                        )
                    }

                    Column(
                        modifier = Modifier
                            .background(color = White)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CardPadding(verticalPadding = 16.dp) {
                            // This reads the wait-list flag from the navigation argument, not from
                            // the fetched status.
                            if (event.isWaitList) {
                                Text(
                                    text = stringResource(id = R.string.full_reservation_wait_list_des),
                                    style = MaterialTheme.typography.bodyLarge,
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                Text(
                                    text = stringResource(id = R.string.full_reservation),
                                    style = MaterialTheme.typography.bodyLarge,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                } else if (it.capacity == -1 || it.vacancy > 0) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .background(color = pureWhite)
                            .padding(innerPadding)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        CardPadding(verticalPadding = 8.dp) {
                            HorizontalDivider()
                        }

                        DateTimeSection(event)

                        // Slot selection goes to the model, and the current choice is passed back
                        // so the list can mark it.
                        VacancySection(it, event, onItemSelect = viewModel::onSlotSelect, selectedSlot)

                        // Either flag is enough to ask for children.
                        if(event.requiredKidsInfo || event.requiredKiddies) {
                            CardPadding(
                                verticalPadding = 0.dp
                            ) {
                                KiddieSection(maxKiddieText, onSelectKids = viewModel::toggleChildForReservation, selectedKids)
                            }
                        }

                        // The adult picker appears only when the booker may bring at least one
                        // more adult, or when there is no limit. A limit of 1 or a null limit
                        // hides it, because the booker alone fills it.
                        if((event.maxAdultPerReservation ?: 0) >= 2 || event.maxAdultPerReservation == -1) {
                            CardPadding(
                                verticalPadding = 0.dp
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.adult_limit),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    Text(
                                        text = maxAdultText,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Gray
                                    )

                                    WheelNumberPickers(selectedAdultCount, max = event.maxAdultPerReservation, onSelectNumber = viewModel::onSelectedAdultCount)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
