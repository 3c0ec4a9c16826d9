/*
 * Renders a titled section with a "See All" link followed by up to a set number of shop rows,
 * which can be shown in shuffled order. Nothing is drawn when the shop list is null or empty. Taps
 * on a row or on the link go straight to the caller's callbacks.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun ShopSeeAll(
    shops: List<Location>?,
    onClickShop: (Location) -> Unit,
    onClickSeeAll: () -> Unit,
    title: String = "Shops",
    numOfItemsDisplay: Int = 3, // limit the number of items to display
    isShuffle: Boolean = false
) {
    // The null-or-empty check also smart-casts shops to non-null for the code below.
    if (!shops.isNullOrEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(title, Font.h3())
                CustomText("See All", Font.body2(), color = cocoa, modifier = Modifier.clickable(onClick = onClickSeeAll))
            }
            VerticalSpacer()
            Column (
                verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
            ) {
                // Keying remember on shops and isShuffle keeps one shuffled order across
                // recompositions until either value changes, so rows do not reorder on every
                // redraw.
                val list = remember(shops, isShuffle) { if (isShuffle) shops.shuffled() else shops }
                // If fewer shops than the limit exist, take returns them all, so 2 shops with the
                // default of 3 show 2 rows.
                list.take(numOfItemsDisplay).forEach { shop ->
                    ShopItemList(shop, onClickShop)
                }
            }
        }
    }
}

@Composable
fun ShopSeeAllPreview() {
    // With an empty list this preview draws nothing.
    ShopSeeAll(
        shops = listOf(),
        onClickShop = {},
        onClickSeeAll = {}
    )
}
