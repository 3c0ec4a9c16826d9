/*
 * Supplies three stateless composable lambdas with a LazyItemScope receiver, shaped to be passed
 * to a lazy list as item content. Each one only draws fixed text: a pick-up notice followed by a
 * spacer, divider and spacer, a centered message for when there is no active booking, and a
 * section header. None of them reads or changes any data, so they can be reused wherever the list
 * needs them.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

internal val pickUpInstructionsItem: @Composable LazyItemScope.() -> Unit = {
    CustomText(
        text = buildAnnotatedString {
            // Only the label goes inside the bold span, and the sentence appended after it keeps
            // the default weight.
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Pick-up Instructions: ")
            }
            append(
                "A refundable rental deposit will be collected during pick-up at the concierge. Please pick up your item within 30 minutes of your chosen time, or your booking will be released."
            )
        }
    )
    VerticalSpacer()
    HorizontalDivider()
    VerticalSpacer()
}

internal val noActiveBookingItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This tall spacer, three times the large dimension, pushes the centered message down from
        // the top of the list.
        VerticalSpacer(height = defaultDimensions.large * 3)
        CustomText(
            text = "You do not currently have an active\namenity booking.",
            color = darkGrey,
            textAlign = TextAlign.Center
        )
    }
}

internal val upcomingBookingsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    CustomText(
        text = "My Upcoming Bookings",
        textStyle = Font.h3()
    )
    VerticalSpacer()
}
