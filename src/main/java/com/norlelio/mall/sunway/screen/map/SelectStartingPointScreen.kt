/*
 * Shows a shop list for picking either a starting point toward a target shop or, when there is no
 * target, a destination, and returns the choice to the map through the result navigator. The view
 * model is built from targetShopId, and its LiveData is observed as Compose state. The header
 * holds the search field and a letter bar, and the body is a lazy list of shops. The list builder
 * and the floor dialog share the selectedLocation and isFloorPickerDialog states, and the dialog
 * lists that location's floors only while the flag is true.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.directory.ShopsAlphabet
import com.norlelio.mall.sunway.ui.component.CustomDialog
import com.norlelio.mall.sunway.ui.component.CustomSearchTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * A null targetShopId puts the screen in destination mode, and a null resultNavigator is accepted,
 * as the preview below relies on.
 */
@Composable
fun SelectStartingPointScreen(
    targetShopId: Int? = null,
    resultNavigator: ResultBackNavigator<MapNavArgs>? = null,
) {
    // viewModel() reuses an existing instance held by the current ViewModelStoreOwner, so the
    // factory and its targetShopId take effect only when the model is first created for that
    // owner.
    val viewModel = viewModel<SelectStartingPointViewModel>(factory = SelectStartingPointFactory(
        targetShopId = targetShopId
    ))

    // These three are unwrapped by delegation because only this composable reads them.
    val sortedShops by viewModel.sortedShops.observeAsState()
    val shopsList by viewModel.shopLists.observeAsState()
    val searchKeyword by viewModel.searchKeyword.observeAsState()
    // allLocations and targetPlace are kept as State objects rather than unwrapped, so the
    // handlers they are passed to can read .value when invoked instead of a value captured at
    // composition.
    val allLocations = viewModel.locations.observeAsState()
    val targetPlace = viewModel.targetShop.observeAsState()

    // Rebuilt from shopsList on every recomposition, and a null list becomes empty. Both the
    // letter lookup and the LazyColumn read this list.
    val shopListsCopy = shopsList?.toMutableList() ?: mutableListOf()
    // Remembered across recompositions and handed to the alphabet handler together with the list
    // state.
    val currentScrollIndex = remember { mutableIntStateOf(0) }
    // Controls the floor dialog's visibility; both the list builder and the confirm handler
    // receive it.
    val isFloorPickerDialog = remember { mutableStateOf(false) }
    // While this is null, the dialog's column renders no rows.
    val selectedLocation = remember { mutableStateOf<Location?>(null) }

    // The LazyColumn and the alphabet handler share this one state object, so a letter tap moves
    // the list the user sees.
    val lazyShopsListState = rememberLazyListState()
    // LazyListState's scroll functions suspend, so a click handler needs a scope like this one; it
    // is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Only the top inset from innerPadding is applied to the list, and imePadding keeps its lower
    // rows above the on-screen keyboard while searching.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(barley)
                    .padding(bottom = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is left empty, and the back action is built from resultNavigator,
                // which may be null.
                TopNavigationBar(
                    screenTitle = "",
                    onClickBack = NavigateBackOnClick(resultNavigator)
                )
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = defaultDimensions.medium
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The branch is chosen from the target shop's current value: with a
                        // target, the destination is fixed text and the search field picks the
                        // origin; without one, the search field picks the destination.
                        if (targetPlace.value != null) {
                            Row(verticalAlignment = Alignment.Top) {
                                CustomText(text = "Go to:")
                                HorizontalSpacer()
                                // The "---" fallback covers a target whose normalized title comes
                                // back null.
                                CustomText(
                                    text = targetPlace.value?.getNormalizedTitle() ?: "---",
                                    textStyle = Font.body1(true)
                                )
                            }

                            VerticalSpacer() // Spacer between Text
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CustomText(text = "From:")
                                HorizontalSpacer()
                                // A null location list filters as an empty one.
                                CustomSearchTextField(
                                    text = searchKeyword ?: "",
                                    placeholder = "Search",
                                    onValueChange = ShopSearchChanged(viewModel, allLocations),
                                    onClearText = ShopSearchCleared(viewModel, allLocations)
                                )
                            }
                        } else {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CustomText(text = "Go to:")
                                HorizontalSpacer()
                                // Same field as the origin search, but wired to the separate
                                // ...Again handlers, each also given the whole location State.
                                CustomSearchTextField(
                                    text = searchKeyword ?: "",
                                    placeholder = "Search",
                                    onValueChange = ShopSearchChangedAgain(viewModel, allLocations),
                                    onClearText = ShopSearchClearedAgain(viewModel, allLocations)
                                )
                            }
                        }
                    }
                }
                VerticalSpacer()
                // The letters come from the sortedShops keys; a tap scrolls to the first shop of
                // that letter, and "#" to the top.
                ShopsAlphabet(
                    alphabets = sortedShops?.keys?.toList() ?: emptyList(),
                    onClickAlphabet = AlphabetScrollHandler(
                        shopListsCopy, coroutineScope, currentScrollIndex, lazyShopsListState
                    )
                )
            }
        },
        containerColor = barley,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .imePadding(),
                state = lazyShopsListState,
                content = SelectStartingPointLazyColumn(
                    shopListsCopy, targetPlace, resultNavigator, selectedLocation, isFloorPickerDialog
                )
            )
        }
    )


    // Sits outside the Scaffold and shows only while the flag is true. Closing it clears the flag
    // but keeps selectedLocation. Picking a floor closes the dialog first and then returns that
    // floor's nodes to the map.
    CustomDialog(
        isVisible = isFloorPickerDialog.value,
        title = "Which floor?",
        onClickClose = {
            isFloorPickerDialog.value = false
        },
        content = {
            Column {
                // Duplicate levels are removed and the rest are listed highest floor first. The
                // rows are read from selectedLocation, so it must be set before the dialog opens.
                selectedLocation.value
                    ?.getLevelsObj()
                    ?.distinct()
                    ?.sortedWith(LevelPositionDescending())
                    ?.forEach { level ->
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(
                                    onClick = SelectStartingPointConfirm(
                                        resultNavigator, isFloorPickerDialog, selectedLocation, level, targetPlace
                                    )
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Each row reads "title (code)", for example "Ground (G)" for a level
                            // with title Ground and code G; its vertical padding is small plus
                            // extraSmall, and the enclosing full-width Box makes the whole row
                            // tappable.
                            CustomText(text = "${level.title} (${level.code})",
                                modifier = Modifier
                                    .padding(
                                        vertical = defaultDimensions.small +
                                                defaultDimensions.extraSmall
                                    )
                            )
                        }
                    }
            }
        }
    )
}


/**
 * Renders the screen with all defaults, so it shows destination mode with no navigator.
 */
@Preview
@Composable
fun SelectStartingPointScreenPreview() {
    // Both arguments are null here, so the view model factory receives a null targetShopId.
    SelectStartingPointScreen()
}
