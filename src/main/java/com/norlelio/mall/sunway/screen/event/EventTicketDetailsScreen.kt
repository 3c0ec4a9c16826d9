package com.norlelio.mall.sunway.screen.event

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.norlelio.mall.sunway.BuildConfig
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventTicketsAPI
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketScanQRScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.*
import com.norlelio.mall.sunway.utils.*
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

@Destination(navArgsDelegate = EventTicketDetailsNavArgs::class)
@DialogNavGraph
@Composable
fun EventTicketDetailsScreen(
    args: EventTicketDetailsNavArgs,
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<EventTicketScanQRScreenDestination, String>? = null
) {
    // The factory gets only the reservation id, which may be null. Everything shown below comes
    // from the view model's LiveData, not from the nav args.
    val viewModel: EventTicketDetailsViewModel =
        viewModel(factory = EventTicketDetailsFactory(args.eventReservation?.id))

    val eventReservation by viewModel.eventReservation.observeAsState()
    val isLoadingCancel by viewModel.isLoadingCancel.observeAsState()
    val eventReservationDate = eventReservation?.eventSlot?.date?.toString("d MMM")
    val startTime = eventReservation?.eventSlot?.startTime
    val endTime = eventReservation?.eventSlot?.endTime
    val time = formatFromToTime(startTime, endTime)
    val isLoading by viewModel.isLoading.observeAsState()
    val isRefreshing by viewModel.isRefreshing.observeAsState()

    val cancelTicketDialogState = remember { mutableStateOf(false) }
    val attendDialogState = remember { mutableStateOf(false) }
    val cancelAttendDialogState = remember { mutableStateOf(false) }
    // Unlike the other dialog flags, this one is saveable. It survives activity recreation, which
    // can happen while the user is away in the settings screen.
    val permissionDialogState = rememberSaveable { mutableStateOf(false)}

    val scrollState = rememberScrollState()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val context = LocalContext.current
    // Time and date fall back to "---" independently, so a missing attendedAt reads "---, ---".
    // The time part is lowercased, giving "2:05pm" rather than "2:05PM".
    val ticketAcceptedTimestamp = "${eventReservation?.attendedAt?.toString("h:mma")?.lowercase() ?: "---"}, ${eventReservation?.attendedAt?.toString("d MMMM yyyy") ?: "---"}"

    // If the permission is already granted, this goes straight to the camera scanner. Otherwise it
    // asks the system. A later grant through the launcher only hides the dialog and does not
    // navigate.
    fun requestCameraPermission(activityResultLauncher: ManagedActivityResultLauncher<String, Boolean>) {
        val permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        if(permissionCheckResult == PackageManager.PERMISSION_GRANTED){
            permissionDialogState.value = false
            navigator?.navigate(CameraScannerScreenDestination)
        }
        else
            activityResultLauncher.launch(Manifest.permission.CAMERA)
    }

    // A denial shows the settings dialog and a toast. A grant only clears that dialog.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> when(isGranted) {
            // Only the dialog is cleared on grant. Reaching the scanner needs another tap.
            true -> permissionDialogState.value = false
            false -> {
                permissionDialogState.value = true
                showSimpleToast("Permission not granted by the user.")
            }
        }
    }

    // Receives the string returned by the QR scan screen. A cancelled or empty result is ignored.
    // The success dialog opens only when the view model invokes the callback.
    resultRecipient?.let{
        it.onNavResult { result ->
            if(result is NavResult.Value && result.value.isNotEmpty()){
                viewModel.createEventAttendance(result.value) {
                    attendDialogState.value = true
                }
            }
        }
    }

    Scaffold(
        topBar = { TopNavigationBar(title = "Ticket Details",
            navigationAction = { navigator?.navigateUp() }) },
        containerColor = barley
    ) { paddingValues ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = isRefreshing ?: false),
            onRefresh = {
                viewModel.onRefresh()
            }
        ) {
            // The padding is applied after the scroll modifier, so the scaffold insets and spacing
            // scroll with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(state = scrollState)
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = Spacing16)
                    .padding(top = Spacing8)
                    .padding(bottom = Spacing24),
                verticalArrangement = Arrangement.spacedBy(Spacing16)
            ) {
                // The shimmer shows only while nothing has loaded yet. A refresh with a
                // reservation already present keeps the current content on screen.
                if(isLoading == true && eventReservation == null){
                    EventTicketDetailsShimmerEffectElement()
                } else{
                    // True means the ticket has no attendedAt yet. This layout shows the QR code
                    // plus the scan and cancel actions. False shows the accepted artwork, the
                    // timestamp banner and the remarks.
                    val isLayoutA = eventReservation?.attendedAt == null
                    Text(
                        text = "Keep this screen bright so the QR can be detected by the scanner",
                        style = BodyRegular.copy(color = Charcoal),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = Spacing32, start = Spacing24, end = Spacing24)
                    )
                    when(isLayoutA){
                        false -> {
                            // Height is screen width divided by 1.6. For example, a 360dp wide
                            // screen gives a 225dp tall image.
                            Image(
                                modifier = Modifier
                                    .fillMaxWidth().height(screenWidthDp.div(1.6f).dp)
                                    .clip(RoundedCornerShape(topStart = Radius24, topEnd = Radius24)),
                                painter = painterResource(id = R.drawable.img_ticket_accepted),
                                contentDescription = null
                            )
                            // Below API 30 the banner is shifted up 2dp so it overlaps the image's
                            // bottom edge. From API 30 it sits flush.
                            Text(
                                modifier = Modifier.offset(y = if(SDK_INT < 30) (-2).dp else 0.dp).background(Green30)
                                    .fillMaxWidth().padding(vertical = Spacing8).padding(top = Spacing8, bottom = Spacing6),
                                text = "Ticket Accepted on $ticketAcceptedTimestamp",
                                style = BodyRegular.copy(color = CapeCod80),
                                textAlign = TextAlign.Center
                            )
                        }
                        true -> {
                            // Uses the same width-to-height ratio as the accepted image, so both
                            // layouts line up. A null qrCodeUrl leaves the area empty.
                            AsyncImage(
                                modifier = Modifier
                                    .fillMaxWidth().height(screenWidthDp.div(1.6f).dp)
                                    .clip(RoundedCornerShape(topStart = Radius24, topEnd = Radius24)),
                                model = eventReservation?.qrCodeUrl,
                                contentDescription = null
                            )

                            // Same API-dependent 2dp offset as the attended banner, so both
                            // layouts line up.
                            Text(
                                modifier = Modifier.offset(y = if(SDK_INT < 30) (-2).dp else 0.dp).background(Error10)
                                    .fillMaxWidth().padding(vertical = Spacing8).padding(top = Spacing8, bottom = Spacing6),
                                text = "Ticket has not been used",
                                style = BodyRegular.copy(color = CapeCod80),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // Weight lets the card take the vertical space left after the header, image
                    // and banner.
                    Card(
                        elevation = CardDefaults.cardElevation(defaultElevation = Elevation2),
                        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(if(SDK_INT >= 21) Cream else Cream100)
                                .padding(Spacing16),
                            verticalArrangement = Arrangement.spacedBy(Spacing22)
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(Spacing10)
                            ) {
                                Text(text = eventReservation?.eventSlot?.event?.title ?: "", style = H3Regular.copy(color = Barley90), textAlign = TextAlign.Center)
                                // Shows the slot date as day then short month, followed by the
                                // from-to time range.
                                Text(text = "$eventReservationDate: $time", style = BodyRegular.copy(color = Charcoal))
                            }
                            Divider()
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(Spacing4)
                            ) {
                                Text(text = "Event Booking Number", style = BodyRegular.copy(color = CapeCod100))
                                // An empty string keeps the layout stable until the reservation
                                // loads.
                                Text(text = eventReservation?.bookingNumber ?: "", style = H2Regular.copy(color = Barley90), textAlign = TextAlign.Center)
                            }
                            // Remarks are shown only once the ticket has been attended.
                            if(!isLayoutA){
                                Divider()
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(Spacing4)
                                ) {
                                    Text(text = "Remarks", style = BodyRegular.copy(color = CapeCod100))
                                    Text(text = eventReservation?.remarks ?: "", style = BodyRegular.copy(color = Barley90), textAlign = TextAlign.Center)
                                }
                            }
                            Divider()
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = "Get help with ticket?",
                                style = BodyRegular.copy(color = Gold30), textAlign = TextAlign.Center
                            )
                            // Check-in and cancellation are offered only before attendance.
                            if(isLayoutA) {
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(Radius50))
                                        .border(
                                            1.dp,
                                            if (SDK_INT >= 21) Sand else Sand30,
                                            RoundedCornerShape(Radius50)
                                        )
                                        .clickable {
                                            // The scan screen's string result comes back through
                                            // resultRecipient above.
                                            navigator?.navigate(EventTicketScanQRScreenDestination())
                                        }
                                        .text()
                                        .padding(all = Spacing8),
                                    text = "Tap to Scan QR to check in",
                                    style = BodyRegular.copy(color = CapeCod80),
                                    textAlign = TextAlign.Center
                                )
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(Radius50))
                                        .border(
                                            1.dp,
                                            if (SDK_INT >= 21) Sand else Sand30,
                                            RoundedCornerShape(Radius50)
                                        )
                                        .clickable {
                                            cancelTicketDialogState.value = true
                                        }
                                        .text()
                                        .padding(all = Spacing8),
                                    text = "Cancel Reservation",
                                    style = BodyRegular.copy(color = CapeCod80),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Opened from the attendance callback after a scanned QR is submitted.
    CustomAlertDialog(
        isDialogOpen = attendDialogState.value,
        title = "Success",
        content = "You have successfully checked in to the event.",
        mainTextButton = "OK",
        mainOnClick = {
            attendDialogState.value = false
        }
    )
    // After a successful cancel, the ticket list API is requested again. The screen then navigates
    // up without waiting for the response, which is only logged.
    CustomAlertDialog(
        isDialogOpen = cancelAttendDialogState.value,
        title = "Success",
        content = "You have successfully cancel the event reservation.",
        mainTextButton = "OK",
        mainOnClick = {
            cancelAttendDialogState.value = false
            CMSGetEventTicketsAPI.request {
                // Mock Data Toggle
                if(BuildConfig.DEBUG) makeTestToastMessage("Calling Event Ticket API, if Mock Data toggle is on, the API will return mock Json instead.")
                // The result is only logged. The screen does not react to a failed refetch.
                if (it.isSuccessful) Log.d("SUNWAY", "onEventTicketsFetched: Response successful")
                else Log.d("SUNWAY", "onEventTicketsFetched: ${it.code}")
            }
            navigator?.navigateUp()
        }
    )
    // The confirm dialog closes right away. The success dialog opens only if
    // cancelEventReservation calls back.
    CustomAlertDialog(
        isDialogOpen = cancelTicketDialogState.value,
        title = "Cancel reservation?",
        content = "Are you sure you would like to cancel your RSVP for this event?",
        mainTextButton = "Yes",
        secondaryTextButton = "No",
        mainOnClick = {
            viewModel.cancelEventReservation{
                cancelAttendDialogState.value = true
            }
            cancelTicketDialogState.value = false
        },
        secondaryOnClick = {
            cancelTicketDialogState.value = false
        },
        mainContentColor = danger
    )

    // Permission Denied Dialog
    CustomAlertDialog(
        isDialogOpen = permissionDialogState.value,
        title = "Allow Camera Permission",
        content = "Please allow camera permission to scan QR code.",
        mainTextButton = "Settings",
        secondaryTextButton = "Cancel",
        mainOnClick = {
            permissionDialogState.value = false
            Intent(
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.rhingle.sunway")
            ).also {
                // Launched with the composable's context to open the app details settings, where
                // the camera permission can be enabled.
                context.startActivity(it)
            }
        },
        secondaryOnClick = {
            permissionDialogState.value = false
        }
    )

}

@Preview
@Composable
fun EventTicketDetailsScreenPreview() {
    // The preview uses default nav args with no navigator or result recipient, so every navigation
    // call does nothing.
    EventTicketDetailsScreen(EventTicketDetailsNavArgs())
}
