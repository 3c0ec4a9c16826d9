/*
 * Renders one amenity as a tappable card: a square image on the left and a shaded text panel on
 * the right showing the amenity name. The image width is a fixed share of the screen width, and
 * the row's intrinsic height makes the text panel stretch to match the image. The caller's onClick
 * runs when any part of the card is tapped.
 */
package com.norlelio.mall.sunway.screen.amenity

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

import com.melviren.sunwaymalls.models.Amenity
import com.norlelio.mall.sunway.data.manager_cms.models.imageUrl
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun AmenityItemList(
    amenity: Amenity,
    onClick: () -> Unit
) {

    val screenWidth = getScreenWidth()
    // The image takes 26.7% of the screen width, used as a dp value, so a width of 360 gives about
    // 96.1 dp; aspectRatio(1f) then makes the image the same height.
    val imageWidth = screenWidth * 0.267

    // IntrinsicSize.Max sizes the row to its tallest child, so fillMaxSize on the text column
    // stretches its background down to the image's height. Clipping before clickable keeps the
    // press ripple inside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //Image
        CustomAsyncImage(
            modifier = Modifier
                .width(imageWidth.dp)
                .aspectRatio(1f)
                .background(pureWhite),
            model = amenity.imageUrl,
            contentDescription = amenity.itemName,
            contentScale = ContentScale.Crop,
        )

        //Text
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer()
            // Setting both minLines and maxLines to 2 gives every card the same text height,
            // whether the name is short or long.
            CustomText(
                amenity.itemName,
                minLines = 2,
                maxLines = 2,
                color = barley
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AmenityItemListPreview() {
    // A sample amenity with an empty click handler, used only to render the card in the IDE
    // preview.
    AmenityItemList(Amenity("Baby Stroller", "Baby Stroller", 1.0)) {

    }
}
