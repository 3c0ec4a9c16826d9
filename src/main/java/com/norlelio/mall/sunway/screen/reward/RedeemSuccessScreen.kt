/*
 * Shows the confirmation screen after a reward is redeemed, with a gift image, a heading, a
 * message, the voucher code and one button. The image and text widths scale with getScreenWidth.
 * The button first navigates to the "dialog" route and then navigates up. Because the navigator is
 * optional, the preview can render the screen without navigation.
 */
package com.norlelio.mall.sunway.screen.reward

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
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Both navigator calls use safe calls, so when no navigator is passed the button click has no
 * effect.
 */
@Composable
fun RedeemSuccessScreen(
    voucherCode: String,
    navigator: DestinationsNavigator? = null
) {
    Scaffold(
        containerColor = barley
    ) {
        // Only the Scaffold's top inset is applied, and the content is centred vertically in the
        // remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding()),
            verticalArrangement = Arrangement.Center
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The side length is 48% of getScreenWidth, turned into dp, so a value of 360
                // gives 172.8.dp.
                Image(
                    painter = painterResource(id = R.drawable.im_gift_box),
                    contentDescription = "Gift box",
                    modifier = Modifier.size((getScreenWidth() * 0.48).dp)
                )

                VerticalSpacer()

                // Limiting the text to 66.7% of the width makes the centred message wrap, so a
                // value of 360 gives about 240.1.dp.
                Column(
                    modifier = Modifier.width((getScreenWidth() * 0.667).dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomText(text = "Reward Redeemed!", textStyle = Font.body1(isBold = true))
                    VerticalSpacer(height = defaultDimensions.small)
                    CustomText(text = "Congratulations! You have successfully used your reward.", textAlign = TextAlign.Center)
                    VerticalSpacer(height = defaultDimensions.large)
                    // The voucher code is shown exactly as passed, so an empty string leaves a
                    // blank bold line.
                    CustomText(text = voucherCode, textStyle = Font.body2(isBold = true))
                }

                VerticalSpacer(height = defaultDimensions.large * 2)

                PrimaryButton(
                    label = "OK, Great!",
                    onClick = {
                        // Navigate to "dialog" replacing the existing "dialog" entry, then go back
                        navigator?.navigate("dialog") {
                            // With inclusive = true, the old "dialog" entry and everything above
                            // it are removed before the new one is pushed, and navigateUp then
                            // works on that new back stack.
                            popUpTo("dialog") { inclusive = true }
                        }
                        navigator?.navigateUp()
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun RedeemSuccessScreenPreview() {
    // The preview passes an empty code and no navigator, so its button does nothing.
    RedeemSuccessScreen(voucherCode = "")
}
