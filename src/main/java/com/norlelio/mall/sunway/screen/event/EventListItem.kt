/*
 * Renders one event as a tappable card: a square, cropped image sized from the screen width sits
 * beside a highlighted column showing the title, mall name and formatted date. A null event still
 * lays out, with "---" placeholders, and its taps do nothing. The preview feeds it the first event
 * cached in Repository.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun EventListItem(event: Event?, onClick: (Event) -> Unit) {
    // The image takes 26.7% of the screen width, so a width of 360 gives 96.12, which is applied
    // as dp.
    val width = getScreenWidth() * 0.267

    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable { if (event != null) onClick(event) },
        Arrangement.Start,
        Alignment.Top
    ) {
        CustomAsyncImage(model = event?.image.toString(), contentDescription = event?.title,
            modifier = Modifier
                .width(width.dp)
                .aspectRatio(1f)
                .background(pureWhite),
            contentScale = ContentScale.Crop)
        Column(
            Modifier.fillMaxSize().background(highlight).padding(defaultDimensions.small),
            Arrangement.SpaceBetween, Alignment.Start) {
            // Setting both minLines and maxLines to 2 reserves exactly two lines, so cards stay
            // the same height whether titles are short or long.
            CustomText(text = event?.title ?: "---", maxLines = 2, minLines = 2, color = barley)

            Column(Modifier, Arrangement.Top, Alignment.Start) {
                // Shows "---" when the event is null or getMallObj returns null.
                CustomText(text = event?.getMallObj()?.title ?: "---", textStyle = Font.subtext(),
                    maxLines = 1, minLines = 1, color = barley)
                CustomText(text = event?.getFormattedDate() ?: "---", textStyle = Font.subtext(),
                    color = barley)
            }
        }
    }
}

@Preview
@Composable
fun EventListItemPreview() {
    // This is null when the cached value or its map is null, and first() throws if the map is
    // empty.
    val event = Repository.events.value?.values?.first()
    EventListItem(event = event, onClick =  {})
}
