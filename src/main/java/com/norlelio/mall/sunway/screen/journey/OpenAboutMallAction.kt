package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenAboutMallAction(
    private val journeyState: State<Journey?>,
    private val navigator: DestinationsNavigator?,
) : () -> Unit {
    override fun invoke() {
        // Does nothing until the journey is loaded and its mall type resolves. The destination
        // takes the mall code, which is the enum's value.
        journeyState.value?.getMallType()?.let { type ->
            navigator?.navigate(AboutMallScreenDestination(mallCode = type.value))
        }
    }
}
