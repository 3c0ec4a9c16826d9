/*
 * Draws a tappable card for one journey: a square, cropped image above a highlighted panel holding
 * the title and a formatted date. The card width comes from the screen width, so a row of these
 * cards keeps the same size. A null journey still draws, with "---" in place of its text, and
 * ignores taps. The preview feeds it the first journey cached in the repository.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDateMonth
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.utils.screenWidth

@Composable
fun JourneyItem(journey: Journey?, onClick: (Journey) -> Unit) {
    // The screen width is read as dp here. For example, with a screen width of 400, medium 16 and
    // small 8: (400 - (16 + 20)) / 2.5 = 145.6 dp.
    val small = defaultDimensions.small
    // Item width so that two and a half items fit across the screen
    val imageSize = ((screenWidth - (defaultDimensions.medium + 2.5f * small).value) / 2.5f).dp

    // Clipping comes before clickable, so the touch ripple stays inside the rounded shape. The
    // shape comes from a default Shapes instance, not from the theme.
    Column(
        modifier = Modifier
            .width(imageSize)
            .clip(Shapes().small)
            .clickable { journey?.let { onClick(it) } },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(pureWhite),
            contentAlignment = Alignment.TopStart
        ) {
            // aspectRatio(1f) on the same width makes the image square. Crop fills that square and
            // trims any overflow.
            CustomAsyncImage(
                modifier = Modifier
                    .width(imageSize)
                    .aspectRatio(1f),
                model = journey?.image.toString(),
                contentDescription = journey?.title,
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .background(highlight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(defaultDimensions.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Setting both minLines and maxLines to 2 gives the title the same height on every
                // card, so the cards line up.
                CustomText(
                    text = journey?.title ?: "---",
                    textStyle = Font.body2(),
                    minLines = 2,
                    maxLines = 2,
                    color = barley
                )
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = journey?.getFormattedDateMonth() ?: "---",
                    textStyle = Font.subtext(),
                    color = barley
                )
            }
        }
    }
}

@Composable
@Preview
fun JourneyItemPreview() {
    // A null journeys value leaves the preview with a null journey and placeholder text. An empty
    // map makes first() throw.
    JourneyItem(journey = Repository.journeys.value?.values?.first(), onClick = {})
}
