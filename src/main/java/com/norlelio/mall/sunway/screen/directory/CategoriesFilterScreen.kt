/*
 * Renders the shop directory for one category: a top bar with title and back action, a search
 * field, an alphabet strip and a scrolling list of shops grouped under letter headers. All data
 * comes from CategoriesFilterViewModel as LiveData observed as Compose state, and search edits are
 * sent back to the view model with the full location list. The shown rows come from shopLists,
 * while the alphabet keys come from the sortedShops map. Tapping a letter finds the first matching
 * row in the same list the LazyColumn renders and animates the scroll there.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomSearchTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.launch

@DialogNavGraph
@Composable
fun CategoriesFilterScreen(
    categoryId:Int,
    mallId:Int?=null,
    navigator:  DestinationsNavigator? = null,
) {
    // The factory is used only when no view model exists yet for this owner, so later
    // recompositions with a different categoryId or mallId reuse the first instance.
    val viewModel: CategoriesFilterViewModel = viewModel(
        factory = CategoriesFilterFactory(categoryId, mallId)
    )

    // Each observed value may be null until its LiveData has emitted, which is why every use below
    // has a fallback.
    val sortedShops by viewModel.sortedShops.observeAsState()
    val shopList by viewModel.shopLists.observeAsState()
    val category by viewModel.category.observeAsState()
    val categories by viewModel.categories.observeAsState()
    val allShops by viewModel.locations.observeAsState()
    val searchKeyword by viewModel.searchKeyword.observeAsState()

    // Rebuilt on every recomposition, with an empty list when shopList is null. The same list
    // feeds both itemsIndexed and the letter lookup, so a found index is also the LazyColumn item
    // index.
    val modifiableShopList: MutableList<ShopList> = shopList?.toMutableList() ?: mutableListOf()
    // Holds the index computed by the latest alphabet tap; indexOfFirst gives -1 when no row
    // matches.
    var scrollToPosition by remember { mutableIntStateOf(0) }
    val listScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The Unit key runs this once when the screen enters composition, not on recomposition, so
    // category is logged as it was then and may still be null.
    LaunchedEffect(key1 = Unit) {
        AnalyticsDirectory.logCategoryViewed(
            Repository.currentMall.value?.getMallData(),
            category
        )
    }

    Scaffold (
        topBar = {
            Column {
                // Shows "---" until the category has loaded.
                TopNavigationBar(
                    screenTitle = category?.title?: "---",
                    onClickBack = {
                        navigator?.navigateUp()
                    }
                )
                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    contentAlignment = Alignment.TopStart) {
                    // Typing and clearing both call onKeywordEntered with a fresh mutable copy of
                    // every location, or an empty list if none have loaded; clearing sends an
                    // empty keyword.
                    CustomSearchTextField(
                        text = searchKeyword?: "",
                        placeholder = "Search category: ${category?.title?: ""}",
                        onValueChange = {
                            viewModel.onKeywordEntered(keyword = it, shops = allShops?.toMutableList()?: mutableListOf())
                        },
                        onClearText = {
                            viewModel.onKeywordEntered(keyword = "", shops = allShops?.toMutableList()?: mutableListOf())
                        }
                    )
                }
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(barley)
                        .padding(vertical = defaultDimensions.medium),
                ) {
                    // Letters appear in the key order of the sortedShops map.
                    ShopsAlphabet(
                        alphabets = sortedShops?.keys?.toList()?: emptyList(),
                        onClickAlphabet = { key ->

                            /* "#" jumps to the top of the list */
                            scrollToPosition = when (key) {
                                "#" -> 0
                                else -> modifiableShopList.indexOfFirst {
                                    // Case-insensitive first-character match: key "b" finds a shop
                                    // titled "Bata". Shops with an empty normalized title are
                                    // skipped.
                                    it.shop.getNormalizedTitle().isNotEmpty() && it.shop.getNormalizedTitle().first()
                                        .toString().lowercase() == key.lowercase()
                                }
                            }

                            coroutineScope.launch {
                                // animateScrollToItem suspends, so each tap starts its own
                                // coroutine in the remembered scope.
                                listScrollState.animateScrollToItem(scrollToPosition)
                            }
                        }
                    )
                }
            }
        },
        containerColor = barley
    ) { scaffoldPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = scaffoldPadding.calculateTopPadding())
                .imePadding(),
            state = listScrollState
        ) {
            itemsIndexed(modifiableShopList) { index, shopItem ->
                Column {
                    // Only the first row can get the "#" header, and only when its title starts
                    // with a non-letter such as "7-Eleven". When this check fails, the
                    // letter-header check below runs instead.
                    if(index == 0 && shopItem.shop.getNormalizedTitle().isNotEmpty() && !shopItem.shop.getNormalizedTitle().first().isLetter()) {
                        VerticalSpacer(defaultDimensions.small)
                        Row(
                            modifier = Modifier
                                .padding(horizontal = defaultDimensions.medium)
                                .padding(bottom = defaultDimensions.small),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CustomText(
                                text = "#",
                                textStyle = Font.body1(isBold = true)
                            )
                            Spacer(modifier = Modifier.width(defaultDimensions.medium))
                            HorizontalDivider(thickness = 1.dp)
                        }
                    } else {
                        // A letter header needs the row's isFirst flag and a first character in
                        // the ASCII ranges. For example, "Éclair" passes isLetter, so at index 0
                        // it skips the "#" branch, but it still gets no header here because É is
                        // outside A–Z and a–z.
                        if (
                            shopItem.isFirst &&
                            shopItem.shop.getNormalizedTitle().isNotEmpty() &&
                            (shopItem.shop.getNormalizedTitle().first() in 'A'..'Z' ||
                                    shopItem.shop.getNormalizedTitle().first() in 'a'..'z')
                        ) {
                            VerticalSpacer(defaultDimensions.small)
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = defaultDimensions.medium)
                                    .padding(bottom = defaultDimensions.small),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The character is shown as written, so a title "apple" gives the
                                // header "a".
                                CustomText(
                                    text = shopItem.shop.getNormalizedTitle().first().toString(),
                                    textStyle = Font.body1(isBold = true)
                                )
                                Spacer(modifier = Modifier.width(defaultDimensions.medium))
                                HorizontalDivider(thickness = 1.dp)
                            }
                        }
                    }
                    // Every row looks clickable, but a tap navigates only when isDetail is exactly
                    // true. False and null do nothing.
                    FieldButton(
                        title = shopItem.shop.getNormalizedTitle(),
                        value = shopItem.shop.levelLabel,
                        onFieldClick = {
                            if (shopItem.shop.isDetail == true) {
                                navigator?.navigate(ShopDetailsScreenDestination(shopItem.shop.id))
                            }
                        },
                        isClickable = true
                    )
                }
            }
            // Placed after all shop rows so shop indices still start at 0.
            item {
                //Bottom padding for LazyColumn
                VerticalSpacer()
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun CategoriesFilterScreenPreview() {
    // No navigator is passed, so the back action and shop taps do nothing through the safe calls.
    CategoriesFilterScreen(
        categoryId = 1,
        mallId = 1,
    )
}
