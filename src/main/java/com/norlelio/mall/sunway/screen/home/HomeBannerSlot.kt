/*
 * Draws one banner from the home banner list, chosen by its position.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.screen.banner.BannerItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeBannerSlot(
    private val banners: State<List<Banner>?>,
    private val navigator: DestinationsNavigator
) {

    @Composable
    operator fun invoke(index: Int) {
        // A null list or an out-of-range index, such as 3 on a two-item list, draws nothing; the
        // click handler is remembered per navigator so recompositions reuse the same instance.
        banners.value?.getOrNull(index)?.let {
            BannerItem(it, remember(navigator) { HomeBannerClick(navigator) })
        }
    }

}
