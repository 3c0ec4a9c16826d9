/*
 * Shows the details of one event, fetched through an EventDetailsViewModel that
 * EventDetailsFactory builds for the given eventId. The view model's LiveData values are observed
 * as Compose state, so each section redraws when the event, login, RSVP-enabled, loading or
 * booked-out values change. The click lambdas for RSVP, sessions, mall, venue, map and terms
 * receive the event State holder itself, not a snapshot of its value, so they can read the event
 * as it stands when tapped. The bottom RSVP bar and the sessions row appear only for reservable
 * events, and the location rows depend on how many locations the event has.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.isMultipleLocation
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun EventDetailsScreen(
    eventId: Int,
    navigator: DestinationsNavigator? = null
) {
    // A new factory is built on every recomposition, but viewModel returns the view model already
    // stored for this owner when one exists, so the factory only takes effect on first creation.
    val factory = EventDetailsFactory(eventId)
    val model = viewModel<EventDetailsViewModel>(factory = factory)

    // No initial value is given, so this stays null until the LiveData emits, and it reaches
    // RsvpOrLoginLambda as null in that case.
    val isLoggedIn = model.isLoggedIn.observeAsState()
    // The State holder is kept separately from the delegated value below because the click lambdas
    // are given the holder.
    val eventState = model.event.observeAsState()
    val event by eventState
    // With these initial values, the screen starts out loading, with RSVP disabled and not booked
    // out, until each LiveData emits.
    val isEnableRSVP by model.isEnableRSVP.observeAsState(false)
    val isLoading by model.isLoading.observeAsState(true)
    val isFullyBookedOrExpired by model.isFullyBookedOrExpired.observeAsState(false)

    val scrollState = rememberScrollState()
    val context = LocalContext.current


    // Log the event view once when the screen enters composition
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it does not run again when the event arrives later; it
        // logs whatever event value is present when it starts, which may still be null.
        AnalyticsHome.logEventViewed(Repository.currentMall.value?.getMallData(), event)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(screenTitle = "Event Details", onClickBack = NavigateUpLambda(navigator))
        },
        bottomBar = {

            event?.let {
                // When the event is null or not reservable, the bottom bar lambda draws nothing,
                // and the Scaffold gets no bottom bar height.
                if (it.isReservable){
                    Column(
                        modifier = Modifier
                            .background(Color(0xEDE2DBCF))
                            .padding(defaultDimensions.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // RsvpOrLoginLambda receives the login State, which may still be null,
                        // together with the event State, and reads both when the button is tapped.
                        PrimaryButton("RSVP", RsvpOrLoginLambda(navigator, isLoggedIn, eventState), isEnabled = isEnableRSVP ?: false, isLoading = isLoading ?: false)

                        VerticalSpacer(height = defaultDimensions.small)
                        // The note switches on a single flag: true shows the no-slots message, and
                        // false shows the confirmation-page hint.
                        CustomText(
                            text = if (isFullyBookedOrExpired) "Sorry, there are no more available slots right now." else "This will take you to a confirmation page",
                            textStyle = Font.subtext(),
                            color = darkGrey
                        )
                        VerticalSpacer(height = defaultDimensions.small)
                    }
                }

            }
        },
        containerColor = barley
    ) { values ->
        Column(
            modifier = Modifier
                .padding(top = values.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The square aspect ratio keeps the image area the same size whether or not the
                // event has loaded.
                CustomAsyncImage(
                    modifier = Modifier.aspectRatio(1f),
                    model = event?.image.toString(),
                    contentDescription = "Event image",
                    contentScale = ContentScale.FillWidth
                )
                VerticalSpacer()
                // Each text field falls back to "---" while the event is null, so the layout stays
                // in place during loading.
                CustomText(
                    text = event?.getFormattedDate() ?: "---",
                    textStyle = Font.subtext()
                )
                VerticalSpacer()
                CustomText(
                    text = event?.title ?: "---",
                    textStyle = Font.h3()
                )
                VerticalSpacer()
            }

            // The mall row is always shown and always clickable, even before the event loads;
            // AboutMallLambda reads the event from the State holder when it is tapped.
            FieldButton(
                title = event?.getMallObj()?.title ?: "---",
                isClickable = true,
                leadingIconResId = R.drawable.ic_location,
                onFieldClick = AboutMallLambda(eventState, navigator)
            )

            Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            // The comparison to true treats a null event the same as a non-reservable one, so the
            // sessions row is hidden until the event loads.
            if (event?.isReservable == true) {
                FieldButton(
                    title = "Date and Time",
                    value = "View All Sessions",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_calendar,
                    onFieldClick = SessionsLambda(eventState, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            }

            // Only exactly one location shows the single Venue and Go Now rows, and both read the
            // first entry; a null list or a list of size 0 or 2 skips this block.
            if (event?.getLocationsObj()?.size == 1)
            {
                FieldButton(
                    title = "Venue",
                    value = event?.getLocationsObj()?.firstOrNull()?.title ?: "---",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_shop,
                    onFieldClick = ShopDetailsLambda(eventState, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }

                FieldButton(
                    title = "Go Now",
                    value = event?.getLocationsObj()?.firstOrNull()?.venue ?: "---",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_navigate,
                    onFieldClick = LaunchMapLambda(eventState, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            }


            // This row leaves the choice of location to ViewLocationsLambda and does not pick an
            // entry itself.
            if (event?.isMultipleLocation() == true) {
                FieldButton(
                    title = "Venue",
                    value = "All Locations",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_shop,
                    onFieldClick = ViewLocationsLambda(eventState, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            }


            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer()
                CustomLongText(
                    text = event?.description ?: "---"
                )
                VerticalSpacer()
            }

            // A null or empty term hides the terms row and both of its dividers.
            if (event?.term?.isNotEmpty() == true) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

                FieldButton(
                    title = "Terms and Conditions",
                    isClickable = true,
                    onFieldClick = TermsLambda(navigator, eventState)
                )

                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))
                VerticalSpacer()
            }


            // The column's own padding covers only the top inset, so the bottom inset is added
            // here as a spacer after a medium gap; this lets the last rows scroll clear of the
            // bottom bar.
            VerticalSpacer(height = defaultDimensions.medium)
            VerticalSpacer(height = values.calculateBottomPadding())

        }
    }

}


@Preview(
    name = "Event Details Screen",
)
@Composable
fun EventDetailScreenPreview() {
    // The preview passes a null navigator, so the navigation lambdas get no navigator to act on.
    EventDetailsScreen(eventId = 1, navigator = null)
}
