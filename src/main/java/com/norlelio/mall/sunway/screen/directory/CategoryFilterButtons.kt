/*
 * Draws a horizontally scrolling row of filter chips: a leading "All" chip that reports id -1,
 * then one chip per category that reports its own id through onClickCategory. The selection and
 * scroll position live with the caller, who passes selectedCategoryId and scrollState in. Taps
 * only invoke the callback, so a chip changes colour only after the caller updates
 * selectedCategoryId. A selected chip draws milkTea with highlight text, and any other chip draws
 * mainBlack with textWhite.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melviren.sunwaymalls.models.Category
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite

@Composable
fun CategoryFilterButtons(
    categories: List<Category>?,
    selectedCategoryId: Int?,
    onClickCategory: (Int) -> Unit,
    scrollState: LazyListState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // A null or empty list draws no row at all, so the "All" chip is hidden too.
        if (!categories.isNullOrEmpty()) {
            LazyRow(
                state = scrollState,
                horizontalArrangement = Arrangement.spacedBy(
                    defaultDimensions.extraSmall,
                )
            ) {
                // The "All" chip and the edge spacers are emitted inside the first and last items,
                // not as items of their own, so they scroll in and out together with those
                // categories.
                itemsIndexed(categories) { index, item ->
                    val lastIndex = categories.size - 1
                    // Ids are compared directly, so a category whose id is -1 would light up
                    // together with "All".
                    val selected = selectedCategoryId == item.id
                    // The "All" button (id -1) is shown before the first category
                    if (index == 0) {
                        // The leading medium spacer pairs with the trailing one below to inset the
                        // content at both ends.
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))
                        // Null is already unequal to -1, so "All" lights up only when
                        // selectedCategoryId is exactly -1, and a null selection leaves every chip
                        // unlit.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = if (selectedCategoryId == null || selectedCategoryId != -1) mainBlack else milkTea,
                                    shape = shapes.small
                                )
                                .clickable {
                                    onClickCategory(-1)
                                }
                        ) {
                            CustomText(
                                text = "All",
                                color = if (selectedCategoryId == null || selectedCategoryId != -1) textWhite else highlight,
                                modifier = Modifier.padding(
                                    horizontal = defaultDimensions.small,
                                    vertical = defaultDimensions.extraSmall,
                                )
                            )
                        }
                        // "All" and the first category share one lazy item, so spacedBy does not
                        // apply between them. This spacer reproduces its extraSmall gap.
                        Spacer(modifier = Modifier.width(defaultDimensions.extraSmall))
                    }
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (selected) milkTea else mainBlack,
                                shape = shapes.small
                            )
                            .clickable {
                                onClickCategory(item.id)
                            }
                    ) {
                        CustomText(
                            text = item.title,
                            color = if (selected) highlight else textWhite,
                            modifier = Modifier.padding(
                                horizontal = defaultDimensions.small,
                                vertical = defaultDimensions.extraSmall,
                            )
                        )
                    }
                    // With one category, index 0 is also lastIndex, so that single item holds both
                    // spacers, "All" and the category.
                    if (index == lastIndex) {
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))
                    }
                }
            }
        }
    }
}
