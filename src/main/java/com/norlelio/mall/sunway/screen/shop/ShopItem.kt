/*
 * Draws a clickable shop card for a Location: a square logo image above a coloured title band,
 * with its width taken from the screen width. A null location still draws the card, with a
 * placeholder title and no click action, and the preview below feeds it the first location cached
 * in Repository.
 */
package com.norlelio.mall.sunway.screen.shop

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
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.Font
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun ShopItem(location: Location?, onClick: (item: Location) -> Unit) {
    val small = defaultDimensions.small
    // Width chosen so that about two and a half items fit across the screen
    val size = (getScreenWidth().dp - (defaultDimensions.medium + small * 2.5f)) / 2.5f
    Column(
        Modifier
            .width(size)
            .clip(Shapes().small)
            .clickable {
                // A null location makes the click do nothing.
                location?.let { onClick(it) }
            }) {
        Box(Modifier.background(pureWhite)) {
            // aspectRatio(1f) makes the image square at the card width, and a null logo passes
            // null as the source.
            CustomAsyncImage(Modifier
                .width(size)
                .aspectRatio(1f),
                location?.logo?.toString(),
                location?.title,
                contentScale = ContentScale.FillWidth)
        }
        Column(Modifier
            .background(highlight)
            .fillMaxWidth()) {
            Column(Modifier.padding(defaultDimensions.small)) {
                // Fixing the title at exactly two lines keeps card heights equal whatever the
                // title length.
                CustomText(location?.title ?: "---",
                    Font.body2(),
                    minLines = 2,
                    maxLines = 2,
                    color = barley)
            }
        }
    }
}

@Composable
@Preview
fun ShopItemPreview() {
    // first() throws if the map is empty, while a null map passes null.
    val item = Repository.locations.value?.values?.first()
    ShopItem(item) {}
}
