/*
 * Draws a promotional card with a banner image on white above a tinted body holding a title, an
 * HTML-formatted description, a divider and a centred "Learn more" link. Data flows one way from
 * the four parameters into child composables. The only interaction is the link row's click, which
 * calls the caller's lambda.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.HtmlText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun KiddieIntroCard(title: String, bannerUrl: String, description: String, onClickLearnMore: () -> Unit) {
    // Clipping the outer column to the small Material shape rounds the corners of the banner area
    // and the tinted body together, because the clip covers every child.
    Column(
        modifier = Modifier
            .clip(Shapes().small)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().background(pureWhite),
            contentAlignment = Alignment.Center
        ) {
            // aspectRatio(2f) makes the image twice as wide as tall, so a 300dp-wide slot gives a
            // 150dp-high banner whatever the size of the loaded picture.
            CustomAsyncImage(
                modifier = Modifier.padding(defaultDimensions.small).aspectRatio(2f),
                model = bannerUrl,
                contentDescription = "Kiddie Banner",
                contentScale = ContentScale.FillWidth
            )

        }
        Column(modifier = Modifier.background(barleyShade2).fillMaxWidth()) {
            // Only the title and description sit inside this horizontal padding, so the divider
            // below still spans the full card width.
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer()
                // The title is capped at two lines so a long name cannot push the description down
                // indefinitely.
                CustomText(
                    title,
                    textStyle = Font.body2(true),
                    maxLines = 2
                )
                VerticalSpacer(defaultDimensions.small)


                // The HTML background is set to barleyShade2 to blend with the column behind it,
                // and vertical padding is zero because the surrounding spacers already set the
                // gaps.
                HtmlText(
                    description,
                    htmlBackgroundColor = barleyShade2,
                    paddingVertical = 0.dp,
                )
            }
            VerticalSpacer(defaultDimensions.small)

            HorizontalDivider()
            VerticalSpacer()
            // The row fills the width and carries the click, so a tap anywhere across the card at
            // this height triggers onClickLearnMore, not just on the text or arrow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickLearnMore() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                CustomText(
                    text = "Learn more",
                    color = cocoa
                )
                HorizontalSpacer(defaultDimensions.extraSmall)
                Icon(
                    R.drawable.ic_right_arrow,
                    tint = cocoa
                )
            }
            VerticalSpacer()


        }
    }
}

@Preview
@Composable
fun KiddieIntroCardPreview() {
    // The preview uses a sample title, a newline-separated bullet description and a no-op click
    // handler.
    KiddieIntroCard(
        "Maple Court – Leo Cubs",
        "",
        "- Free membership\n" +
                "- Invitation to Special Events & Activities\n" +
                "- Other Surprises",
        {}
    )
}
