/*
 * Renders a horizontally scrolling row of rounded filter chips, with one chip per mall and an
 * extra "All" chip at the front. Each mall chip is dark with white text when that mall is in
 * selectedMalls, and light otherwise. The "All" chip is dark only when selectedMalls is an empty
 * list, not when it is null. Clicks only call onClickMall or onClickAll, so the caller owns the
 * selection and must pass a new selectedMalls before any chip changes colour. The caller also owns
 * the LazyListState, so it can keep or restore the scroll position.
 */
package com.norlelio.mall.sunway.screen.rewards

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
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite

@Composable
fun MallFilterButtons(
    malls: List<Mall>?,
    selectedMalls: List<Mall>?,
    scrollState: LazyListState,
    onClickMall: (Mall) -> Unit,
    onClickAll: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty malls list draws nothing, not even the "All" chip, because that chip is
        // emitted inside the first mall's item.
        if (!malls.isNullOrEmpty()) {
            LazyRow(
                state = scrollState,
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall)
            ) {
                // The "All" chip and the edge spacers sit inside the first and last mall items
                // rather than in items of their own. This keeps the row's item count equal to
                // malls.size, so scroll indexes match positions in malls.
                itemsIndexed(malls) { index, nextMall ->
                    val isSelected = selectedMalls?.contains(nextMall) ?: false

                    // The "All" button is placed in front of the first mall
                    if (index == 0) {
                        // A medium-width spacer insets the start of the row. It pairs with the
                        // trailing spacer added after the last mall.
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))

                        Box(
                            modifier = Modifier
                                .background(
                                    color = if (selectedMalls?.isEmpty() == true) mainBlack else milkTea,
                                    shape = shapes.small
                                )
                                .clickable {
                                    onClickAll()
                                }
                        ) {
                            CustomText(
                                text = "All",
                                color = if (selectedMalls?.isEmpty() == true) textWhite else highlight,
                                modifier = Modifier.padding(
                                    horizontal = defaultDimensions.small,
                                    vertical = defaultDimensions.extraSmall
                                )
                            )
                        }

                        Spacer(modifier = Modifier.width(defaultDimensions.extraSmall))
                    }

                    Box(
                        modifier = Modifier
                            .background(
                                color = if (isSelected) mainBlack else milkTea,
                                shape = shapes.small
                            )
                            .clickable {
                                onClickMall(nextMall)
                            }
                    ) {
                        CustomText(
                            text = nextMall.getMallType().shortName,
                            color = if (isSelected) textWhite else highlight,
                            modifier = Modifier.padding(
                                horizontal = defaultDimensions.small,
                                vertical = defaultDimensions.extraSmall
                            )
                        )
                    }

                    // With a single mall, index 0 is also malls.size - 1, so that one item gets
                    // both the leading and the trailing spacer.
                    if (index == malls.size - 1) {
                        Spacer(modifier = Modifier.width(defaultDimensions.medium))
                    }
                }
            }
        }
    }
}


@Preview(showSystemUi = false)
@Composable
fun MallFilterButtonsPreview() {
    // With malls set to null, this preview renders only an empty Column.
    MallFilterButtons(
        malls = null,
        selectedMalls = null,
        onClickMall = {},
        onClickAll = {},
        scrollState = LazyListState(),
    )
}
