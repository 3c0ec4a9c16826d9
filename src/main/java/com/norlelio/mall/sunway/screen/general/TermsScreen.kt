/*
 * Shows terms and conditions under a top bar whose back button navigates up through the optional
 * navigator, doing nothing when the navigator is null. The isHTML flag picks the renderer:
 * HtmlText for markup, or CustomLongText for plain text. A null terms string becomes "---" in
 * either branch. Only the plain-text branch uses the remembered scroll state; the HTML column is
 * not itself scrollable.
 */
package com.norlelio.mall.sunway.screen.general

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.HtmlText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Compose Destinations builds a navigation destination from this function, so terms and isHTML can
 * be supplied as navigation arguments.
 */
@Destination
@Composable
fun TermsScreen(terms: String? = null, isHTML: Boolean = false, navigator: DestinationsNavigator? = null) {
    // Remembered across recompositions, so the plain-text scroll position survives them.
    val state = rememberScrollState()

    Scaffold(
        topBar = {
            TopNavigationBar(screenTitle = "Terms and Conditions", onClickBack = { navigator?.navigateUp() })
        },
        containerColor = barley,
        content = { paddingValues ->
            if(isHTML) {
                Column(
                    modifier = Modifier
                        .padding(top = paddingValues.calculateTopPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HtmlText(html = terms ?: "---")
                }
            } else {
                Column(
                    modifier = Modifier
                        .padding(top = paddingValues.calculateTopPadding())
                        .verticalScroll(state),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The medium padding sits inside the scrolling column, so it scrolls together
                    // with the text.
                    Column(
                        modifier = Modifier
                            .padding(defaultDimensions.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CustomLongText(text = terms ?: "---", isExpandable = false)
                    }
                }
            }
        }
    )
}

/**
 * Previews on a 360 by 800 dp phone frame with system bars.
 */
@Preview(showBackground = true, showSystemUi = true, widthDp = 360, heightDp = 800)
@Composable
fun TermsScreenPreview() {
    // All defaults apply here: the "---" placeholder in plain-text mode and a back action with no
    // effect.
    TermsScreen()
}
