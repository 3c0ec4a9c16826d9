/*
 * Shows one event reservation as a ticket, with pull-to-refresh, check-in by QR scan and
 * cancellation. A view model built from the reservation id exposes LiveData that the screen
 * observes as Compose state. The reservation supplies the date, time slot and attended timestamp
 * strings handed to the content. Three boolean states pick which alert dialog is visible. The
 * confirm dialog starts a cancel request whose handler holds the cancel success flag, and a scan
 * result starts an attendance request whose handler holds the check-in success flag.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.EventTicketScanQRScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.danger
import com.norlelio.mall.sunway.utils.formatFromToTime
import com.norlelio.mall.sunway.utils.toString
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * The args parameter is filled from the destination's navigation arguments. The navigator and
 * resultRecipient default to null so the screen can also be called directly, as the preview does.
 */
@Destination(navArgsDelegate = EventTicketDetailsNavArgs::class)
@DialogNavGraph
@Composable
fun EventTicketDetailsScreen(
    args: EventTicketDetailsNavArgs,
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<EventTicketScanQRScreenDestination, String>? = null
) {
    // viewModel() returns the existing instance for the current owner when there is one, so the
    // factory and the id it receives only matter on first creation; a null reservation passes a
    // null id.
    val viewModel: EventTicketDetailsViewModel =
        viewModel(factory = EventTicketDetailsFactory(args.eventReservation?.id))

    // Kept as a State rather than delegated, because the State object itself is handed to the
    // content and to the cancel handler.
    val eventReservation = viewModel.eventReservation.observeAsState()
    // The false initial values make these flags non-null before the LiveData first emits.
    val isLoadingCancel = viewModel.isLoadingCancel.observeAsState(false)
    val isLoading = viewModel.isLoading.observeAsState(false)
    // Delegated so that a change recomposes the swipe indicator; RefreshAction(viewModel) is what
    // starts a refresh.
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    // A missing slot or date shows "---" instead of a date.
    val eventReservationDate = eventReservation.value?.eventSlot?.date?.toString("d MMM") ?: "---"
    val startTime = eventReservation.value?.eventSlot?.startTime
    val endTime = eventReservation.value?.eventSlot?.endTime
    val time = formatFromToTime(startTime, endTime)

    // remember keeps these dialog flags across recompositions, but they reset if the composable
    // leaves the composition or the configuration changes.
    val cancelTicketDialogState = remember { mutableStateOf(false) }
    val attendDialogState = remember { mutableStateOf(false) }
    val cancelAttendDialogState = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Joins the attended time, lowercased, and the attended date with a comma. Each half falls
    // back to "---" on its own, so a reservation with no attendedAt shows "---, ---".
    val ticketAcceptedTimestamp = "${eventReservation.value?.attendedAt?.toString("h:mma")?.lowercase() ?: "---"}, ${eventReservation.value?.attendedAt?.toString("d MMMM yyyy") ?: "---"}"

    // Receives the string returned by the QR scan screen. A cancelled or empty result is ignored.
    // The success dialog opens only when the attendance request succeeds.
    resultRecipient?.onNavResult { result ->
        if (result is NavResult.Value && result.value.isNotEmpty()) {
            // The scanned string is passed unchanged to the attendance request together with the
            // check-in success flag.
            viewModel.createEventAttendance(result.value, SuccessDialogOutcomeHandler(attendDialogState))
        }
    }

    // The Scaffold's padding values are forwarded to the content so it is laid out clear of the
    // top bar.
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Ticket Details",
                onClickBack = NavigateUpAction(navigator)
            )
        },
        containerColor = barley
    ) { paddingValues ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = isRefreshing),
            onRefresh = RefreshAction(viewModel)
        ) {
            // Tapping the scan card opens the scan screen for this reservation; its string result
            // comes back through resultRecipient above.
            EventTicketDetailsContent(
                paddingValues = paddingValues,
                scrollState = scrollState,
                navigator = navigator,
                eventReservation = eventReservation,
                screenWidth = screenWidthDp,
                ticketAcceptedTimestamp = ticketAcceptedTimestamp,
                isLoading = isLoading,
                date = eventReservationDate,
                timeSlot = time,
                isCancelTicketDialog = cancelTicketDialogState,
                isLoadingCancel = isLoadingCancel,
            )
        }
    }
    // Dismissing the check-in dialog only hides it; it does not reload the reservation.
    CustomAlertDialog(
        isVisible = attendDialogState.value,
        title = "Success",
        description = "You have successfully checked in to the event.",
        positiveText = "OK",
        onClickPositive = {
            attendDialogState.value = false
        }
    )
    // After a successful cancel, the tickets are requested again. The screen then navigates up
    // without waiting for the response, whose outcome is ignored.
    CustomAlertDialog(
        isVisible = cancelAttendDialogState.value,
        title = "Success",
        description = "You have successfully cancel the event reservation.",
        positiveText = "OK",
        onClickPositive = {
            cancelAttendDialogState.value = false
            viewModel.getEventReservations(EmptyOutcomeHandler)
            navigator?.navigateUp()
        }
    )
    // The confirm dialog closes right away. The success dialog opens only if
    // cancelEventReservation succeeds.
    CustomAlertDialog(
        isVisible = cancelTicketDialogState.value,
        title = "Cancel reservation?",
        description = "Are you sure you would like to cancel your RSVP for this event?",
        positiveText = "Yes",
        negativeText = "No",
        onClickPositive = {
            viewModel.cancelEventReservation(
                CancelReservationOutcomeHandler(eventReservation, cancelAttendDialogState)
            )
            cancelTicketDialogState.value = false
        },
        onClickNegative = {
            cancelTicketDialogState.value = false
        },
        positiveTextColor = danger
    )
}

@Preview
@Composable
fun EventTicketDetailsScreenPreview() {
    // Uses default nav args with no navigator or result recipient, so the scan result block is
    // skipped and the direct navigateUp call in the cancel dialog does nothing.
    EventTicketDetailsScreen(EventTicketDetailsNavArgs())
}
