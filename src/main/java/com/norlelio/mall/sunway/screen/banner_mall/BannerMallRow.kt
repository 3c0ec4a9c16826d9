/*
 * Shows banner malls in a horizontally scrolling row where each BannerMallItem hands its own mall
 * to the caller's click callback.
 */
package com.norlelio.mall.sunway.screen.banner_mall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.BannerMall
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun BannerMallRow(bannerMalls: List<BannerMall>?, onClickBannerMall: (BannerMall) -> Unit) {
    // A null or empty list returns before LazyRow, so no padded empty row is laid out.
    if (bannerMalls.isNullOrEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
        horizontalArrangement= Arrangement.spacedBy(defaultDimensions.small)
    ) {
        items(bannerMalls) { bannerMall ->
            BannerMallItem(bannerMall) {
                onClickBannerMall(bannerMall)
            }
        }
    }
}

@Preview
@Composable
fun BannerMallRowPreview() {
    // The empty list hits the early return, so this preview draws nothing.
    BannerMallRow(listOf(), {})
}
