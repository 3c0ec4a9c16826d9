/*
 * Callable that opens the search dialog destination when invoked, for use where a no-argument
 * function is expected.
 */
package com.norlelio.mall.sunway.screen.home

import com.norlelio.mall.sunway.screen.destinations.SearchDialogDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenSearchDialog(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(SearchDialogDestination())
    }
}
