/*
 * Shows the list of bookable amenities for a mall. The composable observes LiveData from
 * AmenitiesViewModel, sets the model's mall from the malls map on first composition, and then asks
 * the model to load amenities. Pull-to-refresh calls the same load. The header title comes from
 * model.mall, but the list is picked by Repository.currentMall, so the two are read from separate
 * sources. A bookings counter opens the user's bookings screen, and each amenity row opens its
 * details screen.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.AmenityDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyAmenitiesBookingScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun AmenitiesScreen(
    mallId: Int?,
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() returns the ViewModel held by the current ViewModelStoreOwner, so the model and
    // its loaded data survive recomposition.
    val model: AmenitiesViewModel = viewModel()
    val malls by model.malls.observeAsState()
    val mall by model.mall.observeAsState()
    val amenities by model.amenities.observeAsState()
    val amenitiesHistory by model.amenitiesHistory.observeAsState()
    val isRefreshing by model.isRefreshing.observeAsState()
    val isDataFetched by model.isDataFetched.observeAsState()
    val scrollState = rememberScrollState()
    // Shows the booking count as text, for example "3" for three history entries; before history
    // loads it shows "0".
    val bookingNum = amenitiesHistory?.size?.toString() ?: "0"
    // Amenities are looked up by the repository's current mall key. The result is null when
    // amenities have not loaded or the key is absent.
    val filteredAmenities = amenities?.get(Repository.currentMall.value)


    // Keying on Unit runs this once when the screen enters composition, not on every
    // recomposition. If malls has not emitted yet, mall becomes null and the title shows "---".
    LaunchedEffect(Unit) {
        model.mall.value = malls?.get(mallId)
        model.getAmenities()
    }

    Scaffold(
        topBar = {
            TopNavigationBar("Book Amenities", { navigator?.navigateUp() })
        },
        containerColor = barley
    ) { innerPadding ->

        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing ?: false),
            onRefresh = { model.getAmenities() },
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
        ){
            Column(Modifier.verticalScroll(scrollState)) {

                Column(Modifier.padding(horizontal = defaultDimensions.medium)) {
                    CustomText(text = "We offer amenities at our malls that you can conveniently book from this app and pick up at their respective mall concierge.")
                }

                VerticalSpacer(defaultDimensions.small)
                FieldButton(
                    title = "My Bookings",
                    value = bookingNum,
                    leadingIconResId = R.drawable.ic_calendar,
                    isClickable = true,
                    onFieldClick = {
                        navigator?.navigate(MyAmenitiesBookingScreenDestination)
                    }
                )
                VerticalSpacer(defaultDimensions.small)

                Column(Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                    VerticalSpacer()
                    CustomText(text = "You’re currently browsing the amenities at:")
                    VerticalSpacer(defaultDimensions.small)
                    CustomText(text = mall?.title ?: "---", textStyle = Font.h3())

                    VerticalSpacer()

                    // "Coming Soon" appears only when fetching has finished and the list exists
                    // but is empty. A null list falls to the else branch and shows nothing, so a
                    // missing mall key gives a blank area rather than the message.
                    if (isDataFetched == true && filteredAmenities?.size == 0){
                        // Three large spacers push the message further down the scrolling column.
                        VerticalSpacer(defaultDimensions.large)
                        VerticalSpacer(defaultDimensions.large)
                        VerticalSpacer(defaultDimensions.large)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CustomText(
                                "Coming Soon",
                                color = darkGrey,
                                textAlign = TextAlign.Center
                            )
                        }
                    }else{
                        filteredAmenities?.forEach { amenity ->
                            AmenityItemList(amenity){
                                // The whole amenity object is passed inside the navigation
                                // arguments rather than just an id.
                                navigator?.navigate(AmenityDetailsScreenDestination(AmenityDetailsNavArgs(amenity)))
                            }
                            VerticalSpacer()
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun AmenitiesScreenPreview() {
    // The preview uses mall id 1 and no navigator, so the back, bookings and item clicks do
    // nothing there.
    AmenitiesScreen(1)
}
