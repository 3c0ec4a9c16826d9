/*
 * Shows a scrolling list of shops under a top bar, narrowed by optional section, banner or shop
 * ids that are handed to the view model through its factory. The view model's shops, current mall
 * and section are read as Compose state. A change of current mall reloads the data, tapping a shop
 * opens its details, and the bar's back action navigates up.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun ShopListScreen(
    bannerId: Int? = null,
    sectionId: Int? = null,
    shopIds: IntArray? = null,
    navigator: DestinationsNavigator? = null
) {
    // The factory's ids are used only when the view model is first created; later recompositions
    // with other ids get the existing instance from the owner.
    val viewModel: ShopListViewModel =
        viewModel(factory = ShopListFactory(sectionId, bannerId, shopIds))
    // Each value starts as null until its LiveData emits, which is why the code below checks for
    // null.
    val shops by viewModel.shops.observeAsState()
    val currentMall by viewModel.currentMall.observeAsState()
    val section by viewModel.section.observeAsState()
    // No section, banner or shop ids shows "All Shops"; otherwise a missing section or section
    // title shows "---".
    val title = if (sectionId == null && bannerId == null && (shopIds == null || shopIds.isEmpty())) "All Shops" else section?.title ?: "---"

    // Runs on first composition, even with a null mall, and again whenever currentMall changes,
    // cancelling the previous run.
    LaunchedEffect(key1 = currentMall) {
        viewModel.updateData()
    }
    Scaffold(topBar = {
        TopNavigationBar(title, { navigator?.navigateUp() })
    }, containerColor = barley, content = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium)
        ) {
            // Null or empty shops leave the column blank, with no placeholder.
            if (shops.isNullOrEmpty().not()) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
                ) {
                    // The delegated property cannot be smart-cast, so the non-null assertion leans
                    // on the check above.
                    items(shops!!) { shop ->
                        ShopItemList(shop) {
                            navigator?.navigate(ShopDetailsScreenDestination(shop.id))
                        }
                    }
                }
            }
        }

    })

}

@Preview
@Composable
fun ShopListScreenPreview() {
    // With only a banner id, the title comes from the section or falls back to "---". Navigation
    // is a no-op here because the navigator is null.
    ShopListScreen(bannerId = 1)
}
