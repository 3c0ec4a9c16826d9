/*
 * Renders one event as a tappable card: a square image on white above a highlighted panel with the
 * title and formatted date. The card width is derived from the screen width, and a null event
 * shows "---" placeholders and ignores taps.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDateMonth
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun EventItem(event: Event?, onClick: (Event) -> Unit) {

    // Item width so that about two and a half items fit on screen
    val width =
        (getScreenWidth() - (defaultDimensions.medium.value + defaultDimensions.small.value * 2.5f)) / 2.5f
    // For example, a 400 screen width with medium 16 and small 8 gives (400 - (16 + 20)) / 2.5 =
    // 145.6, which is then used as dp.
    val imageModifier = Modifier
        .width(width.dp)
        .clip(shape = Shapes().small)
        .clickable { event?.let { onClick(it) } }

    Column(
        modifier = imageModifier
    ) {
        // The white background shows behind the image wherever it does not cover the square.
        Box(modifier = Modifier.background(pureWhite)) {
            CustomAsyncImage(
                Modifier
                    .width(width.dp)
                    .aspectRatio(1f),
                event?.image.toString(),
                event?.title,
                contentScale = ContentScale.FillWidth
            )
        }

        Column(modifier = Modifier
            .background(highlight)
            .fillMaxWidth()) {
            // Only this inner column is padded, so the highlight colour still fills the full card
            // width.
            Column(modifier = Modifier.padding(defaultDimensions.small)) {
                CustomText(event?.title ?: "---", textStyle = Font.body2(), textOverflow = TextOverflow.Ellipsis, maxLines = 2, color = barley)
                VerticalSpacer(defaultDimensions.extraSmall)
                CustomText(
                    event?.getFormattedDateMonth() ?: "---",
                    textStyle = Font.subtext(),
                    color = barley
                )
            }
        }
    }
}

@Preview
@Composable
fun EventItemPreview() {
    // A null map gives a null event and placeholder text, while first() needs the map to hold at
    // least one entry.
    EventItem(event = Repository.events.value?.values?.first(), onClick = {})
}
