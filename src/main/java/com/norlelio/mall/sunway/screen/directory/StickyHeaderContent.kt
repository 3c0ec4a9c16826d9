/*
 * Draws a full-width band in barley with medium vertical padding, holding the shop alphabet whose
 * letters are the keys of the sorted shop map. The map state, shop list, coroutine scope, scroll
 * index and list state are held as constructor fields. They are passed unchanged to the alphabet's
 * index handler, so the handler works with the same scroll index and list state the screen uses.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the sticky alphabet header, rebuilding a fresh AlphabetIndexHandler from the shared list,
 * scope and scroll state on each recomposition.
 */
class StickyHeaderContent(
    private val sortedShops: State<Map<String, List<Location>>?>,
    private val shopList: List<ShopList>,
    private val coroutineScope: CoroutineScope,
    private val currentScrollIndex: MutableIntState,
    private val screenScrollState: LazyListState
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(barley)
                .padding(
                    horizontal = 0.dp,
                    vertical = defaultDimensions.medium
                )
        ) {
            // A null map value gives an empty letter list, and the letters keep the map's own
            // iteration order.
            ShopsAlphabet(
                sortedShops.value.orEmpty().keys.toList(), AlphabetIndexHandler(
                    shopList = shopList,
                    coroutineScope = coroutineScope,
                    currentScrollIndex = currentScrollIndex,
                    screenScrollState = screenScrollState
                )
            )
        }
    }
}
