package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AboutMallLambda(private val eventState: State<Event?>,
                      private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        // Passes the mall type's value (the mall code). Nothing happens without an event or
        // mall type.
        eventState.value?.getMallType()?.let {
            navigator?.navigate(AboutMallScreenDestination(mallCode = it.value))
        }
    }
}
