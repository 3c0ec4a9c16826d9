/*
 * Lists the bottom bar tabs and binds each tab to the screen destination it opens, plus the
 * drawable and string resource ids used for its icon and label.
 */
package com.norlelio.mall.sunway.ui.component

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.destinations.AccountScreenDestination
import com.norlelio.mall.sunway.screen.destinations.DirectionDestination
import com.norlelio.mall.sunway.screen.destinations.DirectoryScreenDestination
import com.norlelio.mall.sunway.screen.destinations.HomeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RewardsScreenDestination

/**
 * Icon and label hold plain Int resource ids from R, not loaded images or text.
 */
enum class BottomBarDestination(
    val direction: DirectionDestination,
    val icon: Int,
    val label: Int
) {

    // button sequence
    Home(HomeScreenDestination, R.drawable.ic_tab_home, R.string.home),
    Directory(DirectoryScreenDestination, R.drawable.ic_tab_directory, R.string.directory),
    Rewards(RewardsScreenDestination, R.drawable.ic_tab_rewards, R.string.rewards),
    Account(AccountScreenDestination, R.drawable.ic_tab_user, R.string.me),

}
