/*
 * Shows a scrolling list of categories from CategoriesViewModel's LiveData, with a fixed heading
 * above and a spacer below. Only categories whose isPopular is false appear, each as a button that
 * opens the filter screen with that category's id and the current mall's id. The navigator is
 * nullable, so the screen also renders without navigation, as in the preview.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.CategoriesFilterScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun CategoriesScreen(navigator: DestinationsNavigator? = null) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same model
    // is reused across recompositions.
    val model = viewModel<CategoriesViewModel>()

    // Current Categories
    val categories by model.categories.observeAsState()

    // Only the top inset from the Scaffold is applied to the list; bottom padding is not used.
    Scaffold(
        containerColor = barley,
        topBar = { TopNavigationBar("By Categories", { navigator?.navigateUp() }) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
        ) {
            // The heading item is emitted even when there are no categories.
            item {
                Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    CustomText("Categories", Font.h3())
                    VerticalSpacer(defaultDimensions.small)
                }
            }

            // observeAsState starts at null until the LiveData emits, so nothing is listed before
            // the first value or for an empty list.
            if (!categories.isNullOrEmpty()) {
                // The strict comparison also drops categories whose isPopular is null.
                val popular = categories!!.filter { it.isPopular == false }
                items(
                    items = popular,
                ) { category ->
                    FieldButton(
                        title = category.title,
                        isClickable = true,
                        onFieldClick = {
                            navigator?.navigate(
                                CategoriesFilterScreenDestination(
                                    category.id,
                                    Repository.currentMall.value?.getMallData()?.id
                                )
                            )
                        }
                    )
                }

            }

            item {
                VerticalSpacer()
            }
        }
    }
}

@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
fun CategoriesScreenPreview() {
    // With a null navigator, back and category clicks do nothing in the preview.
    CategoriesScreen()
}
