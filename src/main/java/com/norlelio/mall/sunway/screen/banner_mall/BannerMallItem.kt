/*
 * Draws one banner mall card: an image whose width comes from the screen width and whose height is
 * half that width, with an "Across Malls" tag laid over it. Only the image handles clicks and
 * passes them to the caller's onClick. A preview renders the card with the first banner mall held
 * by Repository.
 */
package com.norlelio.mall.sunway.screen.banner_mall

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
import com.melviren.sunwaymalls.models.BannerMall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.utils.screenWidth

@Composable
fun BannerMallItem(
    mall: BannerMall?, onClick: () -> Unit
) {
    // The width formula below divides by 1.1, which leaves the card at about 91% of the remaining
    // space. The .value call drops the dp unit so the sum can be taken from screenWidth, and the
    // result is turned back into dp.
    val horizontal = defaultDimensions.small
    // Item width taken from the screen width minus the surrounding spacing
    val width = (screenWidth - (defaultDimensions.medium + horizontal * 1.1f).value) / 1.1f

    // Box stacks its children in order, so the tag is drawn on top of the image at the top-start
    // corner.
    Box {
        // If mall or its image is null, toString() hands the loader the text "null".
        CustomAsyncImage(
            model = mall?.image.toString(),
            contentDescription = mall?.title,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .width(width.dp)
                .aspectRatio(2f)
                .clip(shapes.medium)
                .clickable(onClick = onClick)
        )

        // Only the end corners are rounded, so the tag sits flush against the left edge and is
        // pushed down by the small top padding.
        Box(
            modifier = Modifier
                .padding(top = defaultDimensions.small)
                .background(
                    highlight,
                    shape = RoundedCornerShape(
                        topStart = 0.dp, topEnd = 10.dp, bottomStart = 0.dp, bottomEnd = 10.dp,
                    )
                )
        ) {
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
fun BannerMallItemPreview() {
    // If bannerMalls holds no map, the card gets null. If the map is empty, first() throws.
    val mallId = Repository.bannerMalls.value?.values?.first()

    BannerMallItem(mallId) {}
}
