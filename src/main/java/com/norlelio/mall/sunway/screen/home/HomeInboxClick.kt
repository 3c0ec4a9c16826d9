/*
 * Opens the inbox list when its home entry is tapped, always navigating, with no arguments and no
 * login check.
 */
package com.norlelio.mall.sunway.screen.home

import com.norlelio.mall.sunway.screen.destinations.InboxListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeInboxClick(
    private val navigator: DestinationsNavigator
) : () -> Unit {

    override fun invoke() {
        navigateToInbox()
    }

    private fun navigateToInbox() {
        navigator.navigate(InboxListScreenDestination)
    }

}
