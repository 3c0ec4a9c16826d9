/*
 * Renders the locations carried in the navigation arguments as a scrollable list of clickable rows
 * under a top bar with a back action, each row showing a location's normalized title and its level
 * label. Navigation goes through the optional navigator, so when it is null the back button and
 * detail navigation are skipped.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun MultipleLocationsScreen(
    args: MultipleLocationsNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    val shops = args.shops
    Scaffold(topBar = { TopNavigationBar("Locations", { navigator?.navigateUp() }) }, containerColor = barley) {
        // Only the scaffold's top inset is applied, which starts the list below the top bar; the
        // bottom inset is not used here.
        Column(Modifier.padding(top = it.calculateTopPadding())) {
            LazyColumn {
                // Each entry of shops becomes one row, and an empty list leaves only the top bar.
                items(shops) { location ->
                    FieldButton(
                        title = location.getNormalizedTitle(),
                        value = location.levelLabel,
                        isClickable = true,
                        onFieldClick = {
                            // Shops with a detail page open it; any other location opens the map
                            if (location.isDetail == true) navigator?.navigate(ShopDetailsScreenDestination(shopId = location.id)) else launchMap(
                                navigator,
                                location
                            )
                        },
                    )
                }
            }
        }
    }
}
