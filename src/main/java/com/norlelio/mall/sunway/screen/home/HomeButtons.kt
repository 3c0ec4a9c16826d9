/*
 * Shows a horizontally scrolling row of shortcut buttons on the home screen. Each click is
 * forwarded to a caller-supplied callback, and some clicks log an analytics event first. The Smart
 * Parking button is shown only when the selected mall has a non-empty smart parking value, and
 * clicking it opens that value in a tab. ShortcutButton sets each button's width from the screen
 * width.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.isValidUrl
import com.norlelio.mall.sunway.utils.openTab

@Composable
fun HomeButtons(
    selectedMall: Mall?,
    onClickBookAmenities: () -> Unit,
    onClickForFamilies: () -> Unit,
    onClickMakanWheel: () -> Unit,
    onClickChatNow: () -> Unit,
) {
    // The context is read during composition because the click lambdas run later, outside any
    // composable scope, and openTab needs it.
    val context = LocalContext.current
    LazyRow(contentPadding = PaddingValues(horizontal = defaultDimensions.small)) {
        // All buttons are emitted inside one item, so they are composed together rather than
        // lazily one by one.
        item {
            ShortcutButton(
                iconResId = R.drawable.ic_book_amenities,
                title = "Book\nAmenities",
                onClick = onClickBookAmenities,
            )
            ShortcutButton(
                iconResId = R.drawable.ic_makan_wheel,
                title = "Match\nn' Munch!",
                onClick = {
                    AnalyticsHome.logMatchNMunchViewed(selectedMall)
                    onClickMakanWheel()
                },
            )
            // A null mall or a null smartparking value becomes "" through orEmpty, so the button
            // is hidden in either case.
            if (selectedMall?.smartparking?.toString().orEmpty() != "") {
                ShortcutButton(
                    iconResId = R.drawable.ic_smart_parking,
                    title = "Smart\nParking",
                    onClick = {
                        if (selectedMall?.smartparking != null && selectedMall?.smartparking.toString() != "") {
                            AnalyticsHome.logSmartParkingViewed(selectedMall)
                            selectedMall?.smartparking?.let {
                                // Only a string that passes isValidUrl is opened; otherwise the
                                // click has logged analytics but opens nothing.
                                if (it.toString().isValidUrl()) {
                                    openTab(context, it.toString())
                                }
                            }
                        }
                    },
                )
            }
            ShortcutButton(
                iconResId = R.drawable.ic_for_families,
                title = "Families",
                onClick = {
                    AnalyticsHome.logForFamiliesViewed(selectedMall)
                    onClickForFamilies()
                },
            )
            // Unlike the other analytics-logging buttons, Chat Now only forwards the click.
            ShortcutButton(
                iconResId = R.drawable.ic_brandchat,
                title = "Chat Now",
                onClick = { onClickChatNow() },
            )
        }
    }
}

@Composable
fun ShortcutButton(
    iconResId: Int,
    title: String,
    itemsToDisplay: Float = 4.4f,
    onClick: () -> Unit,
) {
    // Sized so that about itemsToDisplay buttons fit across the screen width
    val width = (getScreenWidth() / itemsToDisplay).dp - defaultDimensions.extraSmall
    // For example, if getScreenWidth returns 360, the width is 360 / 4.4 ≈ 81.8dp minus
    // extraSmall.
    Column(
        modifier = Modifier
            .width(width)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title, including its line break, doubles as the accessibility description.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = title,
            modifier = Modifier.size(36.dp),
        )
        VerticalSpacer(defaultDimensions.small)
        CustomText(
            text = title,
            textStyle = Font.body2(),
            color = highlight,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun HomeButtonsPreview() {
    // With a null mall the preview hides the Smart Parking button.
    HomeButtons(null, {}, {}, {}, {})
}
