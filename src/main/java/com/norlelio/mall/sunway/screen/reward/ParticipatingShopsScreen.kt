/*
 * Shows a scrolling list of the shops passed in through the navigation arguments, with one
 * tappable row per shop. Each row shows the shop's normalized title and its level label. A tap
 * leads either to the shop details screen or to the map. The top bar's back action navigates up.
 * Because the navigator is nullable, every navigation call uses a safe call and does nothing when
 * no navigator is supplied.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigation library builds the args parameter from the ParticipatingShopsNavArgs class.
 */
@Destination(navArgsDelegate = ParticipatingShopsNavArgs::class)
@Composable
fun ParticipatingShopsScreen(
    args: ParticipatingShopsNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    val shops = args.shops

    Scaffold(
        topBar = {
            TopNavigationBar("Participating Shops", { navigator?.navigateUp() })
        },
        containerColor = barley,
    ) { values ->

        Column(
            modifier = Modifier.padding(top = values.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn {
                // Rows are generated by index over shops.size, so an empty list renders no rows.
                items(shops.size) { index ->
                    FieldButton(
                        title = shops[index].getNormalizedTitle(),
                        value = shops[index].levelLabel,
                        isClickable = true,
                        onFieldClick = {
                        // Shops with a details page open it; others are shown on the map
                        if (shops[index].isDetail == true) {
                            // The comparison with true sends a shop whose isDetail is null to the
                            // map branch, the same as false.
                            navigator?.navigate(ShopDetailsScreenDestination(shops[index].id))
                        } else {
                            // The shop object itself is passed as the map location.
                            launchMap(navigator = navigator, location = shops[index])
                        }
                    })
                }
            }
        }
    }
}
