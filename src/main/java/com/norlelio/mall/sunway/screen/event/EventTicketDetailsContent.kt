/*
 * Renders the details screen for one event reservation as a single scrolling column, driven by
 * state holders that the caller owns and updates. The reservation state picks the top section: an
 * accepted banner when the reservation is attended, or a tappable scan-QR card when it is active.
 * Below that comes an important-notes card, shown only for active reservations that have notes.
 * The ticket-details card is always drawn, and each missing reservation field falls back to "---".
 * The two loading flags swap the scan icon and the cancel link for spinners, and the objects built
 * by NavigateToScanQrAction and ShowCancelDialogAction serve as the click handlers.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalField
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Reads every State only through .value, so the screen recomposes whenever the caller changes the
 * reservation or a loading flag. screenWidth is a plain number scaled into dp for icon sizes.
 * Date, time slot and accepted timestamp arrive already formatted and are shown unchanged.
 */
@Composable
internal fun EventTicketDetailsContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    navigator: DestinationsNavigator?,
    eventReservation: State<EventReservation?>,
    screenWidth: Int,
    ticketAcceptedTimestamp: String,
    isLoading: State<Boolean>,
    date: String,
    timeSlot: String,
    isCancelTicketDialog: MutableState<Boolean>,
    isLoadingCancel: State<Boolean>,
) {
    // Only the top inset from paddingValues is applied. The inner padding comes after
    // verticalScroll, so it scrolls with the content instead of framing the viewport.
    Column(
        modifier =
            Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(defaultDimensions.medium),
    ) {
        // An attended reservation wins over an active one, so only one top section appears when
        // both flags are true. A null reservation shows neither section.
        if (eventReservation.value?.isAttended == true) {
            // Icon size follows screen width. For example, screenWidth 360 gives 360 * 0.192 =
            // 69.12 dp.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Check Circle Icon
                Image(
                    painterResource(R.drawable.ic_verified),
                    contentDescription = "Check Circle",
                    modifier =
                        Modifier
                            .size((screenWidth * 0.192).dp),
                )

                VerticalSpacer()

                // Ticket Accepted heading
                CustomText(
                    text = "Ticket Accepted",
                    textStyle = Font.body1(true),
                )

                VerticalSpacer(defaultDimensions.extraSmall)

                // Shows the caller's timestamp string as is, in subtext style and grey.
                CustomText(
                    text = ticketAcceptedTimestamp,
                    textStyle = Font.subtext(),
                    color = darkGrey,
                )
                VerticalSpacer(defaultDimensions.small)
            }
        } else if (eventReservation.value?.isActive == true) {
            // The click modifier is attached only while isLoading is false, so taps during loading
            // do nothing instead of starting a second navigation.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = highlight,
                            shape = shapes.medium,
                        ).then(
                            if (isLoading.value == false) {
                                // Hands the nullable navigator and the reservation state itself,
                                // rather than its current value, to NavigateToScanQrAction as the
                                // click handler.
                                Modifier.clickable(onClick = NavigateToScanQrAction(navigator, eventReservation))
                            } else {
                                Modifier
                            },
                        ),
            ) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = defaultDimensions.medium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spinner sits in a box sized like the QR image (0.176 of screen width),
                    // so the card keeps its height when it switches. At width 360 the box is 63.36
                    // dp and the spinner 27.36 dp.
                    if (isLoading.value == true) {
                        Box(
                            modifier =
                                Modifier
                                    .size((screenWidth * 0.176).dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier =
                                    Modifier
                                        .size((screenWidth * 0.076).dp),
                                color = cocoa,
                                strokeWidth = 2.dp,
                            )
                        }
                    } else {
                        Image(
                            painterResource(R.drawable.ic_scan_qr_code_light),
                            contentDescription = "Scan QR",
                            modifier =
                                Modifier
                                    .size((screenWidth * 0.176).dp),
                        )
                    }

                    Spacer(Modifier.height(defaultDimensions.medium))

                    // "Scan QR code at event venue" text
                    CustomText(
                        text = "Scan QR code at event venue",
                        color = textWhite,
                    )
                }
            }
            // Keeps a gap under the scan card before the notes or details card. The attended
            // branch gets its gap from its own bottom padding instead.
            VerticalSpacer()
        }

        // Two conditions must both hold: the notes are neither null nor empty, and the reservation
        // is active. Attended or inactive reservations never show notes.
        if (!eventReservation.value?.event?.importantNotes.isNullOrEmpty()) {
            if (eventReservation.value?.isActive == true) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(
                                color = milkTea,
                                shape = shapes.medium,
                            ),
                ) {
                    Column(modifier = Modifier.padding(defaultDimensions.medium)) {
                        CustomText(
                            text = "Important notice:",
                            textStyle = Font.body2(true),
                        )

                        VerticalSpacer(defaultDimensions.extraSmall)

                        // The elvis fallback turns the nullable notes into the non-null String the
                        // text needs. The outer check has already ensured the notes exist.
                        CustomText(
                            text = eventReservation.value?.event?.importantNotes ?: "---",
                        )
                    }
                }
                VerticalSpacer()
            }
        }

        // The details card is drawn for every reservation state, including a null reservation,
        // where each field shows its placeholder.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = barleyShade2,
                        shape = shapes.medium,
                    ),
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(top = defaultDimensions.medium),
            ) {
                // Header row with the label and ticket icon pushed to opposite edges.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = defaultDimensions.medium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    CustomText(
                        text = "Ticket Details",
                        color = darkGrey,
                    )
                    Icon(R.drawable.ic_ticket, milkTea, size = 16.dp)
                }
                VerticalSpacer(defaultDimensions.small)
                // Dividers separate every field. Each optional field adds its own divider, so no
                // empty gaps or doubled lines appear when a field is skipped.
                HorizontalDivider(color = milkTea)

                VerticalField(
                    title = "Event",
                    value = eventReservation.value?.event?.title ?: "---",
                    valueTextStyle = Font.h4(),
                )
                HorizontalDivider(color = milkTea)

                // The two caller strings are joined with a comma and a space, and neither is
                // checked for blank values.
                VerticalField(
                    title = "Date and Time",
                    value = "$date, $timeSlot",
                )
                HorizontalDivider(color = milkTea)

                VerticalField(
                    title = "Mall",
                    value = eventReservation.value?.event?.mallTitle ?: "---",
                )
                HorizontalDivider(color = milkTea)

                // The venue is chosen by the number of locations. For example, three locations
                // show "Multiple Location", one shows that location's title, or "---" if its title
                // is null, and none hides the row.
                if (!eventReservation.value?.event?.locations.isNullOrEmpty()) {
                    val locationText =
                        if ((eventReservation.value?.event?.locations?.size ?: 0) > 1) {
                            "Multiple Location"
                        } else {
                            eventReservation.value
                                ?.event
                                ?.locations
                                ?.get(0)
                                ?.title ?: "---"
                        }
                    VerticalField(
                        title = "Venue",
                        value = locationText,
                    )
                    HorizontalDivider(color = milkTea)
                }

                VerticalField(
                    title = "Member Name",
                    value = eventReservation.value?.memberName ?: "---",
                )
                HorizontalDivider(color = milkTea)

                // The kids row is hidden only when the list exists and is empty. A null list or a
                // null reservation still shows the row, with "---" as its value.
                if ((eventReservation.value?.kids?.isEmpty() != true)) {
                    // Each kid becomes one line through EventReservationKidNameFormatter. Two kids
                    // give two lines joined by a newline.
                    VerticalField(
                        title = "Kiddies",
                        value =
                            eventReservation.value?.kids?.joinToString("\n", transform = EventReservationKidNameFormatter) ?: "---",
                    )
                }
                // The row is skipped only when adult is exactly 0. A null reservation also passes
                // this check and shows "0" through the fallback. The divider comes before this
                // field because the kids field adds none after itself.
                if (eventReservation.value?.adult != 0) {
                    HorizontalDivider(color = milkTea)

                    VerticalField(
                        title = "No. of adults",
                        value = (eventReservation.value?.adult ?: 0).toString(),
                    )
                }

                // The cancel option needs isAttended explicitly false and isActive true. A null
                // isAttended or an inactive reservation hides it, along with its divider.
                if (eventReservation.value?.isAttended == false) {
                    if (eventReservation.value?.isActive == true) {
                        HorizontalDivider(color = milkTea)

                        // Two stacked spacers add small plus extraSmall space above the cancel
                        // link.
                        VerticalSpacer(defaultDimensions.small)
                        VerticalSpacer(defaultDimensions.extraSmall)

                        // "Cancel my reservation" button
                        if (isLoadingCancel.value == true) {
                            // While the cancel request is loading, a small spinner takes the place
                            // of the link, so it cannot be tapped again until isLoadingCancel goes
                            // back to false.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier =
                                        Modifier
                                            .size(20.dp),
                                    color = cocoa,
                                    strokeWidth = 2.dp,
                                    trackColor = milkTea,
                                )
                            }
                        } else {
                            // Tapping anywhere across the full-width row passes
                            // isCancelTicketDialog to ShowCancelDialogAction as the handler. This
                            // composable only reads that state and draws no dialog itself.
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = ShowCancelDialogAction(isCancelTicketDialog)),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top,
                            ) {
                                CustomText(
                                    text = "Cancel my reservation",
                                    color = cocoa,
                                )
                                HorizontalSpacer(defaultDimensions.extraSmall)
                                Icon(R.drawable.ic_right_arrow, cocoa)
                            }
                        }
                        // Bottom padding inside the card, added only when the cancel section is
                        // shown. Without it the card ends right after the last field.
                        VerticalSpacer(defaultDimensions.medium)
                    }
                }
            }
        }
    }
}
