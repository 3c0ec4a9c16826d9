/*
 * Draws one event-mall card: a clickable 2:1 image sized from the screen width, with an "Across
 * Malls" tag over its upper start corner, plus a preview that shows the repository's first event
 * mall.
 */
package com.norlelio.mall.sunway.screen.event_mall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.EventMall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun EventMallItem(
    mall: EventMall?, onClick: () -> Unit,
) {
    // Fraction of a card width used as the spacing factor in the width formula.
    val gap = 0.1F

    // Takes medium plus 1.1 small insets from the screen width and divides by 1.1; e.g. screen
    // 400, medium 16, small 8: (400 − 24.8) / 1.1 ≈ 341.1 dp.
    val eventMallWidth = (getScreenWidth() -
            (defaultDimensions.medium + defaultDimensions.small * (1F + gap)).value) / (1F + gap)
    Box {
        CustomAsyncImage(
            modifier = Modifier
                .width(eventMallWidth.dp)
                .aspectRatio(2F)
                .clip(shapes.medium)
                .clickable(onClick = onClick),
            model = mall?.image.toString(),
            contentDescription = mall?.title,
            contentScale = ContentScale.FillWidth
        )

        // Declared after the image so it draws on top; the top padding moves it below the image's
        // top edge, and only the end-side corners are rounded.
        Box(modifier = Modifier
            .padding(top = defaultDimensions.small)
            .background(
                color = highlight,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 0.dp
                )
            )) {
            CustomText(
                text = "Across Malls",
                textStyle = Font.tag(),
                color = textWhite,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
            )
        }
    }
}

@Preview
@Composable
fun EventMallItemPreview() {
    // Null when eventMalls has no value yet; first() on an empty map throws.
    val mall = Repository.eventMalls.value?.values?.first()
    EventMallItem(mall) {}
}
