/*
 * Builds the rows of a lazy list from which the user picks a starting point among shops. The shop
 * list is narrowed to shops flagged isFrom only while a target shop is set. Letter headers are
 * drawn above the rows that open a group. Each row is a FieldButton whose tap goes to a
 * ShopTapHandler that receives the same target, selected-location and floor-picker states, so
 * every row writes into state shared with the caller.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.directory.ShopList
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as a lazy list's
 * content lambda; the states are read each time invoke runs, not at construction.
 */
internal class SelectStartingPointLazyColumn(
    private val shopList: List<ShopList>,
    private val targetShopState: State<Location?>,
    private val resultNavigator: ResultBackNavigator<MapNavArgs>?,
    private val selectedLocationState: MutableState<Location?>,
    private val isFloorPickerDialogState: MutableState<Boolean>,
    ) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyColumn: LazyListScope,
    ) {

        // Evaluated on every invoke, so setting or clearing the target shop changes which shops
        // appear the next time the list content is rebuilt.
        val finalShopList = if (targetShopState.value == null
        ) shopList else shopList.filter { it.shop.isFrom }


        lazyColumn.apply {
            items(
                finalShopList.size,
            ) { index ->

                val selectedShop = finalShopList[index]

                // An empty title yields ' ', which is neither a letter nor in the ASCII ranges
                // below, so such a row never gets a header.
                val alphaBet = selectedShop.shop.getNormalizedTitle().firstOrNull() ?: ' '
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Entries whose title does not start with a letter are grouped under "#"
                    if (index == 0 && selectedShop.shop.getNormalizedTitle()
                            .isNotEmpty() && !alphaBet.isLetter()
                    ) {

                        VerticalSpacer(height = defaultDimensions.small)

                        Row(
                            modifier = Modifier
                                .padding(horizontal = defaultDimensions.medium)
                                .padding(bottom = defaultDimensions.small),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CustomText("#", textStyle = Font.body1(isBold = true))
                            Spacer(modifier = Modifier.width(defaultDimensions.medium))
                            HorizontalDivider(thickness = 1.dp)
                        }

                    } else {

                        // Restricted to ASCII letters: a title starting with 'É' passes isLetter
                        // above but fails here, so no header is drawn for it.
                        if (selectedShop.isFirst && (alphaBet in 'A'..'Z' || alphaBet in 'a'..'z')) {

                            VerticalSpacer(height = defaultDimensions.small)

                            Row(
                                modifier = Modifier
                                    .padding(horizontal = defaultDimensions.medium)
                                    .padding(bottom = defaultDimensions.small),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // first() cannot throw here, because reaching this line requires
                                // alphaBet to be an ASCII letter, which only comes from a
                                // non-empty title; the header keeps the title's original case.
                                CustomText(
                                    selectedShop.shop.getNormalizedTitle().first().toString(),
                                    textStyle = Font.body1(isBold = true)
                                )
                                Spacer(modifier = Modifier.width(defaultDimensions.medium))
                                HorizontalDivider(thickness = 1.dp)
                            }

                        }

                    }

                    // A new ShopTapHandler is created for each composed row, bound to that row's
                    // shop and the shared states.
                    FieldButton(
                        selectedShop.shop.getNormalizedTitle(),
                        value = selectedShop.shop.levelLabel,
                        isClickable = true,
                        onFieldClick = ShopTapHandler(
                            shopItem = selectedShop,
                            resultNavigator = resultNavigator,
                            targetShop = targetShopState,
                            selectedLocation = selectedLocationState,
                            isFloorPickerDialog = isFloorPickerDialogState,
                        ),
                        isEnabled = true,
                    )
                }
            }

            // Appended after all shop rows, and added even when the filtered list is empty.
            item { SelectStartingPointSpacerItem() }
        }
    }
}
