/*
 * Shows the account tab: it reads login state, profile, amenity bookings and event reservations
 * from AccountViewModel as Compose state, and picks the logged-in or logged-out section. It then
 * always shows the mall links and the app version below that section, all in one scrolling column
 * inside a pull-to-refresh wrapper. Data loads once on entry through getData, and a pull gesture
 * reloads only the profile. Every navigation action goes through the optional navigator, so a null
 * navigator turns each tap into a no-op.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.screen.destinations.AboutSunwayMallsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BrandchatMallSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CarPlateNumberScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContactUsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyAmenitiesBookingScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyInterestsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.NotificationSettingsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.QRCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpSSAScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.utils.openTab
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator defaults to null so the preview can call this without navigation, because every
 * navigate call uses a safe call.
 */
@Composable
fun AccountScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its loaded data.
    val viewModel: AccountViewModel = viewModel()
    // observeAsState starts as null until the LiveData emits, which is why the checks below
    // compare with true: null counts as logged out.
    val isLoggedIn by viewModel.isLoggedIn.observeAsState()
    val profile by viewModel.profile.observeAsState()
    val amenitiesHistory by viewModel.amenitiesHistory.observeAsState()
    val eventReservations by viewModel.eventReservations.observeAsState()

    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // The Unit key runs this once per entry into composition, not on every recomposition, so the
    // tab view is logged and data requested only once per visit.
    LaunchedEffect(Unit) {
        Analytics.logMeTabViewed()
        viewModel.getData()
    }

    // The scaffold's highlight colour only shows where the scrolling column below doesn't cover
    // it, since the column paints its own barley background.
    Scaffold(
        containerColor = highlight
    ) { paddingValues ->
        SwipeRefresh(
            state = SwipeRefreshState(false),
            onRefresh = { viewModel.getProfile {} },
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
        ) {
            // verticalScroll lets the sections run past the screen height, and scrollState is
            // remembered so the position survives recomposition.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(barley)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isLoggedIn == true) {
                    // The maps' values become plain lists for the section, and a null map gives an
                    // empty list. For example, a map with two bookings yields a two-item list in
                    // the map's iteration order.
                    val amenities = amenitiesHistory?.values?.toMutableList() ?: listOf()
                    val events = eventReservations?.values?.toMutableList() ?: listOf()
                    AccountLoggedInSection(
                        profile = profile,
                        onClickMyProfile = {
                            navigator?.navigate(MyProfileScreenDestination)
                        },
                        onClickMyInterests = {
                            navigator?.navigate(MyInterestsScreenDestination)
                        },
                        onClickMallKiddie = {
                            navigator?.navigate(KiddiesScreenDestination)
                        },
                        onClickCarPlateNumber = {
                            navigator?.navigate(CarPlateNumberScreenDestination)
                        },
                        onClickNotificationSettings = {
                            navigator?.navigate(NotificationSettingsScreenDestination)
                        },
                        onClickMyEventTickets = {
                            navigator?.navigate(EventTicketsScreenDestination)
                        },
                        onClickMyBookedAmenities = {
                            navigator?.navigate(MyAmenitiesBookingScreenDestination)
                        },
                        onClickSignUpSSA = {
                            navigator?.navigate(SignUpSSAScreenDestination)

                        },
                        onClickQrCode = { title, qrCode ->
                            navigator?.navigate(QRCodeScreenDestination(title, qrCode))
                        },
                        amenitiesHistory = amenities,
                        eventReservations = events
                    )
                } else {
                    // Both false and a not-yet-known (null) login state land here, so the login
                    // prompt can appear briefly before the first value arrives.
                    AccountNonLoggedInSection(
                        onClickLoginSignUp = {
                            navigator?.navigate(WelcomeScreenDestination)
                        }
                    )
                }

                // The mall section is rendered for both login states, and each link logs its
                // analytics event before navigating or opening a page.
                SunwayMallsSection(
                    onClickAboutUs = {
                        AnalyticsMe.logAboutUsViewed()
                        navigator?.navigate(AboutSunwayMallsScreenDestination)
                    },
                    onClickContactUs = {
                        AnalyticsMe.logContactUsViewed()
                        navigator?.navigate(ContactUsScreenDestination)
                    },
                    onClickChatNow = {
                        // Brand chat needs a signed-in user; otherwise go to the welcome flow
                        if (isLoggedIn == true) {
                            navigator?.navigate(BrandchatMallSelectionScreenDestination)
                        } else {
                            navigator?.navigate(WelcomeScreenDestination)
                        }
                    },
                    onClickPrivacyPolicy = {
                        AnalyticsMe.logPrivacyViewed()
                        openTab(context, "https://www.shoppingcentre.example/privacy-notice/")
                    },
                    onClickTermsAndConditions = {
                        AnalyticsMe.logTermsViewed()
                        openTab(context, "https://www.holdinggroup.example/terms-and-conditions/")
                    }
                )

                // The default spacer separates the mall links from the version line.
                VerticalSpacer()

                AppVersionSection()

                // The larger bottom spacer keeps the version text clear of the screen's lower edge
                // when scrolled to the end.
                VerticalSpacer(defaultDimensions.large)
            }
        }
    }
}

/**
 * With no navigator passed, every tap in the preview does nothing.
 */
@Preview
@Composable
fun AccountScreenPreview() {
    AccountScreen()
}
