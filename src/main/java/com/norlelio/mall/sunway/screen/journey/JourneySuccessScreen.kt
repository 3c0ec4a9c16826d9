/*
 * Shows a full-screen success message after a journey event. The success type in the nav args
 * picks the title, description and image, and the screen lays them out centred with one or two
 * buttons. The `when` block fixes all three values before the `Scaffold` draws them. The image
 * size and the text width scale with `getScreenWidth`. Both buttons act through the optional
 * navigator, so with a null navigator, as in the preview, they do nothing.
 */
package com.norlelio.mall.sunway.screen.journey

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
import com.norlelio.mall.sunway.screen.destinations.MyCollectedRewardsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@Destination(navArgsDelegate = JourneySuccessNavArgs::class)
fun JourneySuccessScreen(
    args: JourneySuccessNavArgs,
    navigator: DestinationsNavigator? = null
) {
    // The compiler accepts reading these only because every branch below assigns all three. Adding
    // a `JourneySuccessType` constant therefore needs a matching branch here.
    var title: String
    var description: String
    var imageResId: Int

    when (args.successType) {
        JourneySuccessType.JOURNEY_COMPLETED_AUTO -> {
            title = "Journey Completed!"
            description =
                "Congratulations, you’ve just earned a reward! You can find the reward in “My Collected Rewards” in the Rewards tab."
            imageResId = R.drawable.im_confetti
        }

        // Manual completion reuses the auto title and image but points the user to the Redeem
        // button. It also gets no "My Collected Rewards" button further down.
        JourneySuccessType.JOURNEY_COMPLETED_MANUAL -> {
            title = "Journey Completed!"
            description =
                "To collect your reward, please tap on the “Redeem” button and follow the instructions."
            imageResId = R.drawable.im_confetti
        }

        JourneySuccessType.STAMP_COLLECTED -> {
            title = "Congratulations!"
            description = "You just earned a stamp!"
            imageResId = R.drawable.im_star
        }

        JourneySuccessType.REDEEM_SUCCESS -> {
            title = "Journey Rewarded!"
            description = "Congratulations! You have successfully redeemed your reward."
            imageResId = R.drawable.im_gift_box
        }
    }

    Scaffold(
        containerColor = barley
    ) {
        // The outer column centres the content vertically. The scaffold's top padding keeps the
        // content clear of any top inset.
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
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is a square 0.480 of the screen width. If `getScreenWidth` returns
                // 360, it is 172.8.dp on each side.
                Image(
                    painterResource(imageResId),
                    contentDescription = "Success Image",
                    modifier = Modifier
                        .size((getScreenWidth() * 0.480).dp)
                )

                VerticalSpacer()

                // The text column is 0.667 of the screen width, about 240.1.dp for 360. It is
                // narrower than its parent, so long descriptions wrap inside it and are centred.
                Column(
                    modifier = Modifier
                        .width((getScreenWidth() * 0.667).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CustomText(
                        title,
                        Font.body1(isBold = true)
                    )

                    VerticalSpacer(height = defaultDimensions.small)

                    CustomText(description, textAlign = TextAlign.Center)
                }

                VerticalSpacer(height = defaultDimensions.large)

                // Only auto completion shows this button. It pops this screen before navigating,
                // so going back from the rewards screen does not land here again.
                if (args.successType == JourneySuccessType.JOURNEY_COMPLETED_AUTO) TertiaryButton("My Collected Rewards", onClick = {
                    navigator?.navigateUp()
                    navigator?.navigate(MyCollectedRewardsScreenDestination)
                })

                VerticalSpacer(height = defaultDimensions.large)

                // This only leaves the screen. The safe call makes it a no-op when no navigator
                // was passed.
                PrimaryButton("OK, Great!", onClick = {
                    navigator?.navigateUp()

                })

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun JourneySuccessScreenPreview() {
    // The preview passes no navigator, so its buttons are inert. It uses the auto type, so the
    // extra rewards button appears.
    JourneySuccessScreen(JourneySuccessNavArgs(JourneySuccessType.JOURNEY_COMPLETED_AUTO))
}
