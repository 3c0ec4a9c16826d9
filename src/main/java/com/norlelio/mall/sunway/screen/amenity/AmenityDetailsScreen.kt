/*
 * Shows one amenity, passed in through navigation arguments, as a scrollable detail page: an
 * image, its name, the current mall as a tappable field and a long description, with a fixed
 * bottom button for booking it. The mall comes from AmenityDetailsViewModel's LiveData, observed
 * as Compose state, so the parts that depend on the mall show "---" or do nothing until it has a
 * value. One scroll state is shared by the top bar and the content column. All navigation goes
 * through an optional DestinationsNavigator; when it is null, back, booking and mall taps have no
 * effect.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.data.manager_cms.models.description
import com.norlelio.mall.sunway.data.manager_cms.models.imageUrl
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BookAmenitiesScreenDestination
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
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Destination
@Composable
fun AmenityDetailsScreen(
    args: AmenityDetailsNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    // The amenity is read with safe calls throughout, so a null amenity still renders, with "---"
    // for its name and description.
    val amenity = args.amenity
    val viewModel: AmenityDetailsViewModel = viewModel()
    // With no initial value given, this is null until the LiveData holds a mall.
    val currentMall by viewModel.currentMall.observeAsState()
    // Passed to both TopNavigationBar and the content column's verticalScroll, so the top bar sees
    // the same scroll position as the content.
    val scrollState = rememberScrollState()

    // Log the amenity view once when the screen enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, this does not run again when currentMall changes. The mall logged is
        // whatever was observed on first composition, which may still be null.
        AnalyticsHome.logAmenityViewed(
            currentMall?.getMallData(),
            amenity,
        )
    }


    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Amenity Details",
                onClickBack = { navigator?.navigateUp() },
                scrollState = scrollState
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color(0xEDE2DBCF))
                    .padding(defaultDimensions.medium), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Booking wraps the same amenity in a new AmenityDetailsNavArgs for the booking
                // screen.
                PrimaryButton(
                    label = "Book This",
                    onClick = {
                        navigator?.navigate(
                            BookAmenitiesScreenDestination(
                                args = AmenityDetailsNavArgs(amenity)
                            )
                        )
                    }
                )
            }
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium)
            ) {

                // The square box is filled to its width. For an image wider than tall, the white
                // background shows in the space left above and below.
                CustomAsyncImage(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .background(pureWhite),
                    model = amenity?.imageUrl,
                    contentScale = ContentScale.FillWidth,
                    contentDescription = amenity?.itemName,

                )
                VerticalSpacer()
                CustomText(
                    text = amenity?.itemName ?: "---",
                    textStyle = Font.h3(),
                )
                VerticalSpacer()
            }
            // Placed outside the horizontally padded columns, so the field spans the full width
            // while the divider below is inset.
            FieldButton(
                title = currentMall?.getMallName() ?: "---",
                isClickable = true,
                leadingIconResId = R.drawable.ic_location,
                onFieldClick = {
                    currentMall?.let {
                        // Tapping does nothing until a mall is known, because only then is there a
                        // mall code to pass.
                        navigator?.navigate(AboutMallScreenDestination(mallCode = it.value))
                    }
                }
            )
            Box(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                HorizontalDivider()
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium)
            ) {

                // Two spacers in a row give a double gap between the divider and the description.
                VerticalSpacer()
                VerticalSpacer()
                CustomLongText(amenity?.description ?: "---")
                VerticalSpacer()
            }
            // The scroll content ends with a medium gap plus extra space equal to the scaffold's
            // bottom padding.
            VerticalSpacer(height = defaultDimensions.medium)
            VerticalSpacer(height = innerPadding.calculateBottomPadding())

        }


    }
}

@Preview(showBackground = true)
@Composable
fun AmenityDetailsScreenPreview() {
    // The preview uses default arguments and no navigator, so its buttons and the mall field do
    // nothing.
    AmenityDetailsScreen(
        args = AmenityDetailsNavArgs()
    )
}
