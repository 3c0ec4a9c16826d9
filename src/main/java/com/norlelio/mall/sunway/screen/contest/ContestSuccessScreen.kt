/*
 * Shows the confirmation screen after a contest submission: a confetti image, a thank-you message
 * and one button. The image and the text column are sized from getScreenWidth(). The button
 * returns the user to the screen before the contest flow by calling navigateUp on the navigator
 * two or three times, depending on whether the contest has a receipt. The navigator is nullable,
 * so the screen can render in a preview with no navigation.
 */
package com.norlelio.mall.sunway.screen.contest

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
import com.norlelio.mall.sunway.data.manager_cms.models.hasReceipt
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Registered in the root nav graph and takes its arguments from ContestDetailsNavArgs; the
 * navigator defaults to null so ContestSuccessScreenPreview can call this without one.
 */
@RootNavGraph
@Destination(navArgsDelegate = ContestDetailsNavArgs::class)
@Composable
fun ContestSuccessScreen(
    args: ContestDetailsNavArgs,
    navigator: DestinationsNavigator? = null
) {
    // Only the top inner padding is applied, so the content can reach the bottom edge of the
    // barley background.
    Scaffold(
        containerColor = barley,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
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
                // The square image is 48% of the screen width; if getScreenWidth() returns 400, it
                // is 192 dp on each side.
                Image(
                    painter = painterResource(id = R.drawable.im_confetti),
                    contentDescription = "Confetti",
                    modifier = Modifier.size((getScreenWidth() * 0.48).dp)
                )
                VerticalSpacer()
                // Narrower than the outer column, at 66.7% of the screen width (266.8 dp for 400),
                // so the centred text wraps within it.
                Column(
                    modifier = Modifier.width((getScreenWidth() * 0.667).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomText(
                        text = "Submission Received!",
                        textStyle = Font.body1(true)
                    )
                    VerticalSpacer(height = defaultDimensions.small)
                    CustomText(
                        text = "Thank you for participating. We will announce the winner via email.",
                        textAlign = TextAlign.Center
                    )
                }

                VerticalSpacer(height = defaultDimensions.large)
                // The "== true" check sends a null contest or a null or false hasReceipt to the
                // two-pop branch.
                PrimaryButton(
                    "OK, Great!",
                    onClick = {
                        // Contests with a receipt have one more screen to pop
                        if (args.contest?.hasReceipt == true) {
                            // Each navigateUp pops one back-stack entry; when the navigator is
                            // null, every call does nothing.
                            navigator?.navigateUp()
                            navigator?.navigateUp()
                            navigator?.navigateUp()
                        } else {
                            navigator?.navigateUp()
                            navigator?.navigateUp()
                        }
                    })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ContestSuccessScreenPreview() {
    // Uses default args and no navigator, so pressing the button does nothing in the preview.
    ContestSuccessScreen(args = ContestDetailsNavArgs())
}
