/*
 * Draws a banner as a clickable, rounded image twice as wide as it is tall, with its width taken
 * from the screen width. The preview feeds it the first banner the repository holds.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.screenWidth

@Composable
fun BannerItem(banner: Banner?, onClick: (Banner) -> Unit) {
    // Full screen width minus the outer margin and the spacing of a single item
    val width = (screenWidth - (defaultDimensions.medium + defaultDimensions.small * 1f).value) / 1f

    CustomAsyncImage(
        modifier = Modifier
            .width(width.dp)
            .aspectRatio(2f)
            .clip(shapes.medium)
            .clickable(
                onClick = {
                    banner?.let { onClick(it) }
                }
            ),
        model = banner?.image.toString(),
        contentDescription = banner?.title,
        contentScale = ContentScale.FillBounds
    )
}

@Preview
@Composable
fun BannerItemPreview() {
    // Yields null before banners load, and a loaded but empty map makes first() throw.
    val banner = Repository.banners.value?.values?.first()
    BannerItem(banner = banner) {}
}
