/*
 * Draws one journey as a clickable row: a square cropped image on the left and, beside it, a panel
 * with the title, mall name and formatted date. Every text falls back to "---" when the journey is
 * null, so the row can render as a placeholder, and the click reaches onClick only for a non-null
 * journey. The preview uses that null path.
 */
package com.norlelio.mall.sunway.screen.journey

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
import com.melviren.sunwaymalls.models.Journey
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
import com.norlelio.mall.sunway.utils.screenWidth

@Composable
fun JourneyItemList(journey: Journey?, onClick: (Journey) -> Unit) {
    // Image width is 26.7% of screenWidth, applied as dp; for example, a screenWidth of 360 gives
    // about 96.1 dp, and aspectRatio(1f) makes the height equal to it.
    val imageWidth = screenWidth * 0.267
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the text panel's
    // fillMaxSize stretches it to the image height and SpaceBetween pushes the mall and date block
    // to the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable { if(journey != null) onClick(journey) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null journey, the string template turns the null image into the text "null",
        // which becomes the model.
        CustomAsyncImage(
            modifier = Modifier
                .width(imageWidth.dp)
                .aspectRatio(1f)
                .background(pureWhite),
            model = "${journey?.image}",
            contentDescription = journey?.title,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // minLines equals maxLines at 2, so a one-line title still reserves two lines and the
            // title block keeps the same height whatever the title length.
            CustomText(
                text = journey?.title ?: "---",
                color = barley,
                maxLines = 2,
                minLines = 2
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomText(
                    text = journey?.getMallObj()?.title ?: "---",
                    textStyle = Font.subtext(),
                    color = barley,
                    maxLines = 1,
                    minLines = 1
                )

                CustomText(
                    text = journey?.getFormattedDate() ?: "---",
                    textStyle = Font.subtext(), color = barley,
                )
            }
        }
    }
}

@Preview
@Composable
fun JourneyItemListPreview(){
    JourneyItemList(null) {}
}
