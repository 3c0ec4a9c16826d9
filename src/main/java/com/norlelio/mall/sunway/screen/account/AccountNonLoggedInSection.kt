/*
 * Renders the account block shown to a user who is not logged in: a logo tinted barley, then a
 * login/sign-up button, all on a highlight background. It keeps no state, and the caller decides
 * what a tap on the button does.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.utils.screenWidth

@Composable
fun AccountNonLoggedInSection(onClickLoginSignUp: () -> Unit) {
    // Horizontal padding is zero, so the highlight background spans the full width; only the top
    // and bottom are inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(highlight)
            .padding(horizontal = 0.dp, vertical = defaultDimensions.large),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.CenterHorizontally

    ) {
        Icon(
            iconResId     = R.drawable.ic_sunway_malls_logo,
            tint = barley,
        )

        VerticalSpacer()

        // The width is 68.3% of screenWidth, read as dp. For example, a screenWidth of 360 gives
        // 245.88.dp.
        Box(
            modifier        = Modifier.width((screenWidth * 0.683).dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Taps go straight to the caller's onClickLoginSignUp, with nothing handled here.
            PrimaryButton(
                label       = "LOGIN / SIGN UP",
                onClick    = onClickLoginSignUp
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
fun AccountNonLoggedInSectionPreview() {
    // The preview passes a lambda that does nothing, so tapping in preview has no effect.
    AccountNonLoggedInSection(onClickLoginSignUp =  {})
}
