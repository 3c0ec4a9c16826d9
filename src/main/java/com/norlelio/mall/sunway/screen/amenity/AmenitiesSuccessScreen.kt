/*
 * Shows the confirmation screen after an amenity booking succeeds: a confetti image, a success
 * message with the pickup rule, and one button. The image and text block scale with
 * getScreenWidth(). The button runs three navigation calls in a fixed order to leave this screen
 * and open the amenity bookings list. The navigator may be null, and then every navigation call is
 * skipped.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.destinations.MyAmenitiesBookingScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun AmenitiesSuccessScreen(
    navigator: DestinationsNavigator? = null
) {
    Scaffold(
        containerColor = barley
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is a square whose side is 48% of getScreenWidth(); for a value of 400
                // it is 192.dp.
                Image(
                    painterResource(R.drawable.im_confetti),
                    contentDescription = "Confetti",
                    modifier = Modifier.size((getScreenWidth() * 0.48).dp)
                )
                VerticalSpacer()
                // The text block is 76.7% of getScreenWidth(), e.g. 306.8.dp for 400, so the
                // centred message wraps within that width.
                Column(
                    modifier = Modifier.width((getScreenWidth() * 0.767).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomText(
                        text = "Booking successful!",
                        textStyle = Font.body1(true)
                    )

                    VerticalSpacer(defaultDimensions.small)

                    CustomText(
                        text = "Please pick up your item from the concierge within 30 minutes of your chosen time or the booking will be released. See you soon!",
                        textAlign = TextAlign.Center
                    )
                }

                VerticalSpacer(defaultDimensions.large)

                PrimaryButton(
                    label = "OK, Great!",
                    onClick = {
                        navigator?.navigate("dialog") { popUpTo("dialog") { inclusive = true } }
                        navigator?.navigateUp()
                        navigator?.navigate(MyAmenitiesBookingScreenDestination)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun AmenitiesSuccessScreenPreview() {
    // Called with no navigator, so the button renders but clicking it does nothing.
    AmenitiesSuccessScreen()
}
