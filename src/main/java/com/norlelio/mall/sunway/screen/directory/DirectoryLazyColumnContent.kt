/*
 * Builds the directory list's content for a LazyListScope. It adds one leading item for the browse
 * section, then a sticky header, then one row per entry of shopList in the order given. The browse
 * section and sticky header are built from the shared state holders and then invoked with the
 * item's own scope. The scroll state, scroll index and coroutine scope go only to the sticky
 * header. The navigator reaches both the browse section and each row's click action.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the function type lets an instance be passed wherever LazyColumn expects its
 * content lambda. Each run reads shopList and the states afresh and keeps nothing between runs.
 */
class DirectoryLazyColumnContent(
    private val shopList: List<ShopList>,
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String>,
    private val viewModel: DirectoryViewModel,
    private val filteredShops: State<List<Location>?>,
    private val browseMapText: MutableState<String>,
    private val sortedShops: State<Map<String, List<Location>>?>,
    private val coroutineScope: CoroutineScope,
    private val currentScrollIndex: MutableIntState,
    private val screenScrollState: LazyListState
    ) : (LazyListScope) -> Unit {
    /**
     * The opt-in is needed for stickyHeader, which Compose marks as an experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            DirectoryBrowseSection(
                navigator = navigator,
                currentMall = currentMall,
                searchKeyword = searchKeyword,
                viewModel = viewModel,
                filteredShops = filteredShops,
                browseMapText = browseMapText
            )(this)
        }
        // Because the sticky header comes after the browse item, it scrolls with the list until it
        // reaches the top, then stays pinned while the shop rows pass beneath it.
        lazyColumn.stickyHeader() {
            StickyHeaderContent(
                sortedShops = sortedShops,
                shopList = shopList,
                coroutineScope = coroutineScope,
                currentScrollIndex = currentScrollIndex,
                screenScrollState = screenScrollState,
            )(this)
        }
        // Items are addressed by index alone with no key, so a row's identity follows its position
        // in shopList.
        lazyColumn.items(
            count = shopList.size
        ) { index ->
            val shopItem = shopList[index]
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to a space when the normalized title is empty. A space is neither a
                // letter nor in the ASCII ranges, so such an entry gets no header from either
                // branch.
                val firstLetter = shopItem.shop.getNormalizedTitle().firstOrNull() ?: ' '
                // Section header: "#" above a leading non-letter entry, otherwise the initial letter of each group
                if (index == 0 && shopItem.shop.getNormalizedTitle().isNotEmpty() && !firstLetter.isLetter()) {
                    VerticalSpacer(height = defaultDimensions.small)
                    Row(
                        modifier = Modifier
                            .padding(horizontal = defaultDimensions.medium)
                            .padding(bottom = defaultDimensions.small),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CustomText(
                            text = "#",
                            textStyle = Font.body1(true)
                        )
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))
                        HorizontalDivider(thickness = 1.dp)
                    }
                } else if (shopItem.isFirst && ((firstLetter in 'A'..'Z') || (firstLetter in 'a'..'z'))) {
                    VerticalSpacer(height = defaultDimensions.small)
                    Row(
                        modifier = Modifier
                            .padding(horizontal = defaultDimensions.medium)
                            .padding(bottom = defaultDimensions.small),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CustomText(
                            text = firstLetter.toString(),
                            textStyle = Font.body1(true)
                        )
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))
                        HorizontalDivider(thickness = 1.dp)
                    }
                }
                // Each row shows the normalized title with levelLabel as its value.
                // ShopClickAction receives the whole ShopList entry plus the possibly null
                // navigator to handle the tap.
                FieldButton(
                    title = shopItem.shop.getNormalizedTitle(),
                    value = shopItem.shop.levelLabel,
                    isClickable = true,
                    onFieldClick = ShopClickAction(shopItem, navigator)
                )
            }
        }
    }
}
