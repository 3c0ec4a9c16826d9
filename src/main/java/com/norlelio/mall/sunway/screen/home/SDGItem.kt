/*
 * A Compose image card spanning the full width, inset by medium padding and clipped to medium
 * rounded corners. Tapping it logs an SDG-viewed analytics event and then opens the given link in
 * a tab.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.openTab
import java.net.URI

@Composable
fun SDGItem(imageUrl: URI?, url: URI?) {
    val context = LocalContext.current
    CustomAsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = defaultDimensions.medium)
            .clip(shapes.medium)
            .clickable {
                // The analytics event is logged on every tap, even when url is null.
                AnalyticsHome.logSunwaySDGViewed(Repository.currentMall.value?.getMallData())
                url?.let { openTab(context, it.toString()) }
            },
        model = imageUrl.toString(),
        contentDescription = "SDG",
        contentScale = ContentScale.FillWidth
    )
}

@Preview
@Composable
fun SDGItemPreview() {
    // With null arguments, a tap only logs analytics.
    SDGItem(null, null)
}
