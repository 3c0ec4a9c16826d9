/*
 * Builds the scrollable body of an event RSVP form: event, mall and venue details, the event's
 * unexpired session slots, an optional kiddie picker and an optional adult counter. Every
 * selection arrives as a Compose State owned outside this function, and each tap goes to an action
 * object built around the view model, so this code only reads state and never changes it itself.
 * Reading those State values during composition makes the form recompose when the view model
 * updates them. The kiddie and adult sections each appear only when the event's matching
 * per-reservation maximum is not zero.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventSlot
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.models.isMultipleLocation
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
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
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * maxKiddieText and maxAdultText are ready-made captions shown beside the section headings; this
 * function does not compute them. The scroll state comes from the caller, so the caller can read
 * or restore the position.
 */
@Composable
internal fun EventRSVPScreenColumnContent(
    scrollState: ScrollState,
    event: Event,
    values: PaddingValues,
    eventStatus: State<EventStatus?>,
    selectedSlot: State<EventSlot?>,
    viewModel: EventRSVPViewModel,
    maxKiddieText: String,
    selectedKids: State<List<Kid>?>,
    navigator: DestinationsNavigator?,
    maxAdultText: String,
    selectedAdultSlots: State<Int?>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        VerticalSpacer(defaultDimensions.small)

        // The event title uses the larger h4 style, while the mall and venue rows use the default
        // style of VerticalField.
        VerticalField("Event", event.title,Font.h4())

        // When getMallObj returns null, the row shows "---" rather than being hidden.
        VerticalField("Mall", event.getMallObj()?.title ?: "---")
        // The venue row is skipped when locations is null or empty. If isMultipleLocation is true,
        // it shows a fixed label instead of naming each place. Otherwise it shows the first
        // resolved location's title, and "---" when getLocationsObj resolves to an empty list.
        if (!event.locations.isNullOrEmpty()) {
            VerticalField("Venue", if (event.isMultipleLocation()) "Multiple Locations" else event.getLocationsObj().firstOrNull()?.title ?: "---")
        }

        VerticalSpacer(defaultDimensions.small)

        // Only the form sections below get horizontal medium padding; the header fields above sit
        // outside this column.
        Column(modifier=Modifier.padding(horizontal = defaultDimensions.medium)) {
            HorizontalDivider()
            VerticalSpacer()

            CustomText(text="Select date and time", textStyle = Font.body1())
            VerticalSpacer()
            // Slots whose isExpired is true are dropped. If the status or its slot list is null,
            // no session rows are drawn. The highlight comes from comparing with ==, so it relies
            // on EventSlot's equals, not on object identity.
            eventStatus.value?.slots?.filter { !it.isExpired }?.forEach { slot: EventSlot ->
                EventSessionItem(
                    eventTimeSlot = slot,
                    isSelected = selectedSlot.value == slot,
                    isSelectable = true,
                    onClick = SelectEventSlotAction(viewModel, slot)
                )
            }

            HorizontalDivider()
            VerticalSpacer()

            // kiddies section
            val maxKiddie = event.maxChildrenPerReservation
            // Only a maximum of exactly 0 hides the kiddie section; any other value, such as -1,
            // shows it.
            if (maxKiddie != 0) {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment= Alignment.CenterVertically) {
                    CustomText(
                        text = "Select Kiddie(s)",
                        textStyle = Font.body1()
                    )
                    CustomText(
                        text=maxKiddieText,
                        textStyle = Font.subtext(),
                        color = darkGrey
                    )
                }
                VerticalSpacer()
                // The list of kids comes from eventStatus, not from event. A null selectedKids
                // counts as nothing selected, so every row is drawn unselected.
                eventStatus.value?.kids?.forEach { kid ->
                    EventKiddieItem(
                        kiddie = kid,
                        isSelected = selectedKids.value?.contains(kid) ?: false,
                        onClick = SelectKidAction(
                            model = viewModel,
                            kid = kid,
                            event = event
                        )
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // remember(navigator) keeps one OpenKiddiesAction across recompositions until
                    // the navigator changes. The other actions in this form are built again on
                    // each recomposition.
                    Row(modifier = Modifier.clickable(onClick = remember(navigator){OpenKiddiesAction(navigator)}),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        CustomText(text = "Register a new Sunway Malls Kiddie", color = cocoa)
                        HorizontalSpacer(defaultDimensions.extraSmall)
                        Icon(R.drawable.ic_right_arrow, tint = cocoa)
                    }
                }
                VerticalSpacer()
                HorizontalDivider()
                VerticalSpacer()
            }

            // adults section
            val maxAdult = event.maxAdultPerReservation
            // Only a maximum of exactly 0 hides the adult section. Since maxAdultPerReservation is
            // nullable, a null maximum also shows it.
            if (maxAdult != 0) {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment= Alignment.CenterVertically) {
                    CustomText(
                        text = "No. of adults",
                        textStyle = Font.body1()
                    )
                    CustomText(
                        text=maxAdultText,
                        textStyle = Font.subtext(),
                        color = darkGrey
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment= Alignment.CenterVertically) {
                    // The minus icon turns midGrey only when the count is exactly 0; a null count
                    // keeps it highlighted. The tint only changes colour: the click handler stays
                    // attached whatever the count.
                    Box(modifier= Modifier.background(barleyShade2, CircleShape))
                    {
                        Icon(
                            iconResId = R.drawable.ic_minus_thick,
                            modifier=Modifier
                                .padding(defaultDimensions.small + defaultDimensions.extraSmall)
                                .clickable(onClick = DecreaseAdultSlotsAction(
                                    viewModel = viewModel,
                                    selectedAdultSlots = selectedAdultSlots))
                            ,
                            tint = if (selectedAdultSlots.value == 0) midGrey else highlight
                        )
                    }

                    CustomText(
                        text =  "${selectedAdultSlots.value}",
                        color = cocoa,
                        textStyle = Font.h4()
                    )

                    Box(modifier= Modifier.background(barleyShade2, CircleShape)) {
                        // The plus icon's click always reaches IncreaseAdultSlotsAction. Only its
                        // tint shows whether the limit is reached.
                        Icon(
                            iconResId = R.drawable.ic_plus_thick,
                            modifier=Modifier
                                .padding(defaultDimensions.small + defaultDimensions.extraSmall)
                                .clickable(onClick = IncreaseAdultSlotsAction(
                                    event = event,
                                    viewModel = viewModel,
                                    selectedAdultSlots = selectedAdultSlots)),
                            tint = if (selectedAdultSlots.value == null || selectedAdultSlots.value!! >= (event.maxAdultPerReservation ?: 0)) {
                                // This branch is reached when the count is null or at least the
                                // maximum, with a null maximum read as 0. For example, with
                                // maximum 3 a count of 3 gives midGrey and a count of 2 gives
                                // highlight. With maximum -1, a count of 0 still passes the >= -1
                                // test, but this check makes it highlight, so the icon never turns
                                // grey for -1.
                                if (event.maxAdultPerReservation == -1){
                                    highlight
                                }
                                else {
                                    midGrey
                                }
                            }
                            else {
                                highlight
                            }
                        )
                    }
                }
                // The two spacers stack to give extra space before the divider.
                VerticalSpacer()
                VerticalSpacer(defaultDimensions.small)
                HorizontalDivider()
                VerticalSpacer()
            }
            VerticalSpacer(defaultDimensions.medium)
            // The bottom padding from values is added inside the scrolling content, so the last
            // rows can scroll clear of whatever occupies that inset.
            VerticalSpacer(values.calculateBottomPadding())
        }
    }

}
