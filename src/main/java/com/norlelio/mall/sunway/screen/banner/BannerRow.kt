/*
 * Shows banners in a horizontally scrolling row and passes the banner of a tapped item to the
 * caller's callback.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun BannerRow(
    list: List<Banner>?,
    onClickBanner: (Banner) -> Unit
) {
    // Null or empty input returns before the row, so no padding or spacing is drawn either.
    if (list.isNullOrEmpty()) return

    LazyRow(
        contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
    ) {
        // Each index reads its banner from the list by position.
        items(
            list.size,
            itemContent = {
                val banner = list[it]
                BannerItem(banner = banner, onClick = { banner -> onClickBanner(banner) })
            }
        )
    }
}

@Preview
@Composable
fun BannerRowPreview() {
    // The empty list takes the early return, so this preview renders nothing.
    BannerRow(list = emptyList(), onClickBanner = {})
}
