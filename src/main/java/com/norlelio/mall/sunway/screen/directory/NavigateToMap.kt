/*
 * A click handler that opens the map screen for the current mall. It records the selection in
 * Repository and then navigates.
 */
package com.norlelio.mall.sunway.screen.directory

import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToMap(
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    /**
     * Funktion: Setzt die Auswahl und navigiert auf die Kartenansicht.
     * Parameter: Keine Parameter.
     * Return: Unit.
     */
    override fun invoke() {
        // This assignment must come first, because mallId below is read back from
        // selectedMallForMap. It runs even when the navigator is null.
        Repository.selectedMallForMap.value = Repository.currentMall.value
        navigator?.navigate(
            MapScreenDestination(
                mapNav = MapNavArgs(
                    mallId = Repository.selectedMallForMap.value?.getMallData()?.id
                )
            )
        )

    }
}
