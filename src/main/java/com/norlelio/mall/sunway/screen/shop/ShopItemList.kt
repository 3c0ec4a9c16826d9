/*
 * Renders one shop entry as a clickable row, with a square logo on the left and a highlighted text
 * panel on the right showing the title, lot number and mall title. A null location shows "---" in
 * each text line, and taps on it do nothing. The row takes its height from the tallest child, so
 * the text panel stretches to match the logo.
 */
package com.norlelio.mall.sunway.screen.shop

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
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getLotNumber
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
fun ShopItemList(location: Location?, onClick: (Location) -> Unit) {

    // The logo width is 0.267 of the value from getScreenWidth, applied as dp; for example, 360
    // gives about 96.1 dp.
    val leftWidth = getScreenWidth() * 0.267

    // IntrinsicSize.Max bounds the row height, so the text column's fillMaxSize matches the square
    // logo instead of growing without limit.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable { if (location != null) onClick(location) },
        Arrangement.Start,
        Alignment.Top
    ) {
        // aspectRatio(1f) makes the logo's height equal leftWidth, and that height sets the height
        // of the row.
        CustomAsyncImage(
            Modifier
                .width(leftWidth.dp)
                .aspectRatio(1f)
                .background(pureWhite),
            location?.logo?.toString(),
            location?.title,
            contentScale = ContentScale.Crop,
        )

        // SpaceBetween keeps the title at the top of the panel and pushes the lot and mall lines
        // to the bottom.
        Column(
            Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.small),
            Arrangement.SpaceBetween,
            Alignment.Start
        ) {

                // Equal minLines and maxLines hold the title at exactly two lines, so the lines
                // below stay in the same place in every row.
                CustomText(
                    location?.title ?: "---",
                    maxLines = 2,
                    minLines = 2,
                    color = barley
                )

            Column(
                Modifier,
                Arrangement.Top,
                Alignment.Start
            ){
                CustomText(
                    location?.getLotNumber() ?: "---",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    minLines = 1,
                    color = barley
                )

                // Shows "---" if the location, its mall object or that object's title is null.
                CustomText(
                    location?.getMallObj()?.title ?: "---",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    minLines = 1,
                    color = barley
                )
            }
        }
    }
}

@Composable
fun ShopItemListPreview() {
    // Shows the placeholder state: a null location with a no-op click.
    ShopItemList(null, {})
}
