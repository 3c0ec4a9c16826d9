package com.norlelio.mall.sunway.screen.shop

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenAboutMallAction(private val shop: State<Location?>, private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        // Navigates only if the shop is loaded and its mall type resolves; otherwise the click
        // does nothing. The destination gets the mall code (MallType.value), which is what the
        // about-mall screen matches against.
        shop.value?.let { shop ->
            shop.getMallType()?.let { mallType ->
                navigator?.navigate(AboutMallScreenDestination(mallCode = mallType.value));
            }
        }
    }
}
