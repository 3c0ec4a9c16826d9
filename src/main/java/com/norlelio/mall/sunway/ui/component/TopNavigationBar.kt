/*
 * Draws the screen header as a centered Material 3 top app bar with a title, a back chevron and a
 * slot for caller actions, padded below the top and side system bars. Callers hand it a back
 * callback and, optionally, a scroll state; the bar reads that scroll state on each recomposition
 * to decide whether to draw a shadow.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * Shows the title in the bold body font, and uses contentColor for both the title and an enabled
 * back icon.
 */
@Composable
fun TopNavigationBar(
    screenTitle: String,
    onClickBack: () -> Unit,
    isEnableBack: Boolean = true,
    scrollState: ScrollState? = null, //pass scrollState if you want to have a shadow when scroll down.
    backgroundColor: Color = barley, // Default background color
    contentColor: Color = mainBlack, // Default content color
    actions: @Composable() (() -> Unit) = {},
) {

    // The shadow appears once the scroll value passes 50: a value of 60 adds a 10.dp shadow, while
    // 50 or a null scrollState (read as 0) leaves the bar flat.
    CenterAlignedTopAppBar(
        title = {
            CustomText(
                screenTitle,
                Font.body1(true)
            )
        },

        //shadow on top app bar
        modifier = Modifier.then(
            if (scrollState?.value ?: 0 > 50)
                Modifier.shadow(10.dp, spotColor = Color.Transparent)
            else
                Modifier
        ),

        navigationIcon = {
            val colors = if (isEnableBack) contentColor else midGrey
            Box(modifier = Modifier
                .padding(start = defaultDimensions.small)
                .clip(CircleShape)
            ) {
                // A disabled back icon is tinted midGrey instead of contentColor.
                Icon(
                    R.drawable.ic_chevron_left,
                    colors,
                    "Back",
                    modifier = Modifier
                        .let {
                            // The click handler is only attached when back is enabled, so a
                            // disabled icon ignores taps and shows no ripple.
                            if (isEnableBack) {
                                it.clickable {
                                    onClickBack()
                                }
                            } else {
                                it
                            }
                        }
                )
            }
        },
        actions = {
            Box (modifier = Modifier.padding(end = defaultDimensions.small), contentAlignment = Alignment.BottomEnd) {
                // Caller actions sit bottom-end with end padding that mirrors the back icon's
                // start padding.
                actions()
            }
        },

        windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),

        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = backgroundColor,
            titleContentColor = contentColor,
        )
    )
}

@Preview
@Composable
fun TopNavigationBarPreview() {
    // Previews the defaults: back enabled with a no-op callback, and no scroll state, so no
    // shadow.
    TopNavigationBar("Screen Title", {})
}
