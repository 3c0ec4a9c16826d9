/*
 * Draws a bottom navigation bar with one item per BottomBarDestination value and supplies which
 * tab to highlight. BottomNavigationBar watches the controller's back stack and leaves the bar out
 * of composition while the dialog graph's route is on it. On a click it either pops back to a tab
 * that is already stacked or navigates to it with saved and restored state. When the mall changes,
 * it sets a flag for each tab so that the next navigation to that tab also pops back to the tab's
 * own destination, and it sets Repository.isSelectTabs to false. currentScreenAsState keeps the
 * highlighted destination up to date through a destination-changed listener.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.NavGraphs
import com.norlelio.mall.sunway.screen.destinations.DirectionDestination
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.navigation.popBackStack
import com.ramcosta.composedestinations.navigation.popUpTo
import com.ramcosta.composedestinations.utils.isRouteOnBackStack

@Composable
fun BottomNavigationBar(
    navController: NavController,
    currentSelectedItem: DirectionDestination,
    isMallChanged: Boolean?,
) {
    var isDialogInBackStack by remember { mutableStateOf(false) }

    // Set when the mall changes, so the next tab visit pops back to the tab's start
    var isHome by remember { mutableStateOf(false) }
    var isDirectory by remember { mutableStateOf(false) }
    var isRewards by remember { mutableStateOf(false) }
    var isMe by remember { mutableStateOf(false) }

    // Keyed on the nullable flag, so this runs on first composition and again only when the value
    // changes; null and false leave the per-tab flags as they are. Each flag is cleared
    // separately, in onClick, once its tab is visited.
    LaunchedEffect(key1 = isMallChanged) {
        if (isMallChanged == true) {
            isHome = true
            isDirectory = true
            isRewards = true
            isMe = true
            Repository.isSelectTabs.value = false
        }
    }


    // Collected once per controller. On every back stack change it checks whether the dialog
    // graph's route is anywhere in the back queue. While it is, the whole bar is left out of
    // composition.
    LaunchedEffect(key1 = navController) {
        navController.currentBackStack.collect { backStack ->
            isDialogInBackStack =
                backStack.find {
                    it.destination.route == NavGraphs.dialog.route
                } != null
        }
    }

    if (!isDialogInBackStack) {
        NavigationBar(
            containerColor = mainBlack,
            contentColor = barley,
            tonalElevation = 0.dp,

            ) {
            // The item's selected state comes from whether the tab's route is on the back stack.
            // Icon and label colours come from equality with currentSelectedItem, which the caller
            // supplies, usually from currentScreenAsState.
            BottomBarDestination.values().forEach { destination ->

                val isEqual = currentSelectedItem == destination.direction
                val isCurrentDestOnBackStack =
                    navController.isRouteOnBackStack(destination.direction)

                NavigationBarItem(
                    selected = isCurrentDestOnBackStack,
                    onClick = {
                        if (isCurrentDestOnBackStack) {
                            // The tab is already on the stack, so this pops down to it and keeps
                            // it (inclusive is false) instead of pushing a second copy.
                            navController.popBackStack(destination.direction, false)
                        } else {
                            // Pops up to the root graph while saving the state of the popped
                            // entries. Single-top avoids a duplicate entry on top, and any state
                            // saved earlier for this tab is restored.
                            navController.navigate(destination.direction) {
                                popUpTo(NavGraphs.root) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }

                            // This check runs after navigate. If a mall change has flagged this
                            // tab, popping back to the tab's own route drops the deeper screens
                            // just restored. The flag is then cleared, so this happens once per
                            // mall change for each tab.
                            if (destination.direction == BottomBarDestination.Home.direction && isHome) {
                                navController.popBackStack(destination.direction, false)
                                isHome = false
                            } else if (destination.direction == BottomBarDestination.Directory.direction && isDirectory) {
                                navController.popBackStack(destination.direction, false)
                                isDirectory = false
                            } else if (destination == BottomBarDestination.Rewards && isRewards) {
                                navController.popBackStack(destination.direction, false)
                                isRewards = false
                            } else if (destination == BottomBarDestination.Account && isMe) {
                                navController.popBackStack(destination.direction, false)
                                isMe = false
                            }

                        }
                    },
                    icon = {
                        Icon(
                            destination.icon,
                            if (isEqual) milkTea else barley
                        )

                    },
                    label = {
                        CustomText(
                            stringResource(destination.label),
                            Font.subtext(),
                            color = if (isEqual) milkTea else barley
                        )
                    },
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = mainBlack
                    )
                )
            }
        }
    }
}

@Composable
fun NavController.currentScreenAsState(): State<DirectionDestination> {
    // Home is the value until the listener first sees a tab route on the back stack.
    val selectedItem = remember { mutableStateOf<DirectionDestination>(BottomBarDestination.Home.direction) }

    DisposableEffect(this) {
        // Tabs are checked in a fixed order, so the first match wins. For example, with both Home
        // and Rewards on the stack, Home is selected. If no tab route is present, the previous
        // value is kept.
        val listener = NavController.OnDestinationChangedListener { controller, _, _ ->

            if (controller.isRouteOnBackStack(BottomBarDestination.Home.direction)) {
                selectedItem.value = BottomBarDestination.Home.direction
            } else if (controller.isRouteOnBackStack(BottomBarDestination.Directory.direction)) {
                selectedItem.value = BottomBarDestination.Directory.direction
            } else if (controller.isRouteOnBackStack(BottomBarDestination.Rewards.direction)) {
                selectedItem.value = BottomBarDestination.Rewards.direction
            } else if (controller.isRouteOnBackStack(BottomBarDestination.Account.direction)) {
                selectedItem.value = BottomBarDestination.Account.direction
            }

        }
        addOnDestinationChangedListener(listener)

        // Runs when this leaves composition or the controller changes, so the listener is removed
        // from the controller it was added to.
        onDispose {
            removeOnDestinationChangedListener(listener)
        }
    }

    return selectedItem
}
