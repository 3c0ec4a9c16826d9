/*
 * Renders one location row of a lazy list as a clickable field button. The index picks the
 * Location, and the shared mall and keyword State holders and the navigator are passed on to the
 * click handler that is built for that shop.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class LocationListItem(
    private val items: List<Location>,
    private val navigator: DestinationsNavigator?,
    private val currentMallDelegate: State<MallType?>,
    private val searchKeywordDelegate: State<String?>
) {

    /**
     * The index must lie in 0 until items.size, or the list lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // run makes the Location the receiver, so title is read from it and this names the
        // Location itself.
        items[index].run {
            FieldButton(
                title = title,
                isClickable = true,
                onFieldClick = ShopSearchClick(
                    shop = this,
                    navigator = navigator,
                    currentMall = currentMallDelegate,
                    searchKeyword = searchKeywordDelegate
                )
            )
        }
    }
}
