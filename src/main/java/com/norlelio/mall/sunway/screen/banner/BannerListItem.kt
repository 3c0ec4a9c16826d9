/*
 * Renders one banner as a tappable list row: a full-width image at a 2:1 aspect ratio, then a
 * highlighted block with the title, mall name and formatted date. A null banner or a null field
 * shows "---" in its text slot. The row is clipped to the medium shape and forwards the banner to
 * the caller on tap. A preview feeds it the first banner held by the repository.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth

/**
 * Accepts a nullable banner so a row can still be laid out before its data exists, and the click
 * handler only ever receives a non-null banner.
 */
@Composable
fun BannerListItem(
    banner: Banner?,
    onClick: (Banner) -> Unit
) {
    getScreenWidth()
    // The clip sits before clickable so the press indication is drawn inside the rounded shape;
    // when banner is null the click lambda returns early and onClick is not called.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shapes.medium) // just to set the shape of wrapped bar (button)
            .clickable { onClick(banner ?: return@clickable) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /** Banner Image */
        CustomAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            model = banner?.image.toString(),
            contentDescription = banner?.title,
            contentScale = ContentScale.FillBounds
        )

        /** Content Description */
        Column(
            modifier = Modifier.fillMaxWidth().background(highlight).padding(defaultDimensions.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            /** Banner Text */
            CustomText(
                text = banner?.title ?: "---",
                maxLines = 1,
                color = barley
            )
            /** Footer - Mall name, Date */
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The mall name comes through the mallObj extension, so "---" appears if the
                // banner, its resolved mall or that mall's title is null; only this line and the
                // title are capped at one line.
                CustomText(
                    text = banner?.mallObj?.title ?: "---",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    color = barley
                )
                /** Date */
                CustomText(
                    text = banner?.formattedDate ?: "---",
                    textStyle = Font.subtext(),
                    color = barley
                )

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BannerListItemPreview() {
    // If the banners value is null the preview shows placeholders, but an empty map makes first()
    // throw NoSuchElementException.
    val banner = Repository.banners.value?.values?.first()
    BannerListItem(
        banner = banner,
        onClick = {}
    )
}
