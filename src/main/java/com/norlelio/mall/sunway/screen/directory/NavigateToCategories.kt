/*
 * A click handler that opens the categories screen.
 */
package com.norlelio.mall.sunway.screen.directory

import com.norlelio.mall.sunway.screen.destinations.CategoriesScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToCategories(
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    /**
     * Funktion: Navigiert zur Kategorien-Übersicht.
     * Parameter: Keine Parameter.
     * Return: Unit.
     */
    override fun invoke() {
        // When the navigator is null, nothing happens.
        navigator?.navigate(CategoriesScreenDestination)
    }
}
