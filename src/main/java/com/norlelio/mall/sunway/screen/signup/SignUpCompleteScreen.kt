/*
 * Shows the last sign-up screen: a centred welcome heading and success line, with one button
 * pinned in the Scaffold's bottom bar on the same barley background. Pressing the button runs two
 * navigator calls in order: first a navigate to the "dialog" route, then navigateUp. Both calls
 * use `?.`, so with a null navigator (as in the preview) the button does nothing.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun SignUpCompleteScreen(
    navigator: DestinationsNavigator? = null
) {
    // The button sits in bottomBar so it stays pinned at the bottom, below the welcome text.
    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier.background(barley),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Horizontal medium padding matches the content column's side margins, so the
                // button lines up with the text above it.
                Box(
                    modifier = Modifier
                        .padding(horizontal = defaultDimensions.medium),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The two calls run back to back in one click. The navigate call pushes the
                    // "dialog" route, and navigateUp then pops the top entry of the back stack.
                    PrimaryButton("Great !", onClick = {
                        navigator?.navigate(
                            "dialog"
                        ) {
                            // With inclusive set, any existing "dialog" entry and everything above
                            // it is removed before the new one is pushed. Repeated presses
                            // therefore leave at most one "dialog" entry.
                            popUpTo("dialog") {
                                inclusive = true
                            }
                        }
                        navigator?.navigateUp()
                    })
                }
                // The default-height spacer keeps the button off the bottom edge of the screen.
                VerticalSpacer()
            }
        },
        containerColor = barley
    ) { padding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = padding.calculateTopPadding())
        ) {
            // Fills the space left below the top padding so Center places the text in the middle
            // of that area. Only the top inset is applied.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium)
                    .fillMaxSize()
            ) {
                CustomText(
                    "Welcome to\nSunway Malls!",
                    Font.h1(),
                    textAlign = TextAlign.Center,
                )
                // The default spacer plus an extraSmall one sit between the heading and the
                // success line.
                VerticalSpacer()
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText("Your sign up was successful", Font.body1())
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SignUpCompleteScreenPreview() {
    // No navigator is passed here, so the preview renders the layout but clicks do nothing.
    SignUpCompleteScreen()
}
