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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.levelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.normalizedTitle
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
import kotlinx.coroutines.launch

@Composable
fun SelectStartingPointScreen(
    targetShopId: Int? = null,
    resultNavigator: ResultBackNavigator<MapNavArgs>? = null,
) {
    // viewModel() returns the instance already stored for this owner when one exists. The factory,
    // and so targetShopId, only takes effect the first time the instance is created.
    val viewModel = viewModel<SelectStartingPointViewModel>(factory = SelectStartingPointFactory(
        targetShopId = targetShopId
    ))

    val sortedShops by viewModel.sortedShops.observeAsState()
    val shopsList by viewModel.shopLists.observeAsState()
    val searchKeyword by viewModel.searchKeyword.observeAsState()
    val allLocations by viewModel.locations.observeAsState()
    val targetPlace by viewModel.targetShop.observeAsState()

    // Rebuilt from shopsList on every recomposition, and a null list becomes empty. Both the
    // letter lookup and the LazyColumn read this list, so a letter's index here is also its row
    // index in the column.
    val shopListsCopy = shopsList?.toMutableList() ?: mutableListOf()
    // Holds the last index scrolled to by a letter tap. Scrolling by hand does not update it.
    var currentScrollIndex by remember { mutableIntStateOf(0) }
    var isMapLevelChangeDialogOpen by remember { mutableStateOf(false) }
    var selectedLocation by remember { mutableStateOf<Location?>(null) }

    val lazyShopsListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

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
                // Going back this way returns no result. With a null navigator, as in the preview,
                // the button does nothing.
                TopNavigationBar(
                    title = "",
                    backButtonClick = {
                        resultNavigator?.navigateBack()
                    }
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
                        // With a known target, "Go to" is fixed text and the search box picks the
                        // starting point. Without one, the same search box sits under "Go to".
                        // Both branches filter the list in the same way.
                        if (targetPlace != null) {
                            Row(verticalAlignment = Alignment.Top) {
                                CustomText(text = "Go to:")
                                HorizontalSpacer()
                                CustomText(
                                    text = targetPlace?.normalizedTitle ?: "---",
                                    font = Font.body1(true)
                                )
                            }

                            VerticalSpacer() // Spacer between Text
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CustomText(text = "From:")
                                HorizontalSpacer()
                                // The raw text is stored so the field shows exactly what was
                                // typed, while filtering uses the trimmed text. A null location
                                // list filters as an empty one.
                                CustomSearchTextField(
                                    value = searchKeyword ?: "",
                                    hint = "Search",
                                    valueChange = {
                                        viewModel.setSearchKeyword(it)
                                        viewModel.updateMapLocations(allLocations = allLocations ?: emptyList(),
                                            keyword = it.trim()
                                        )
                                    },
                                    doneHitAction = {
                                        viewModel.updateMapLocations(allLocations = allLocations ?: emptyList(),
                                            keyword = viewModel.searchKeyword.value?.trim() ?: ""
                                        )
                                    }
                                )
                            }
                        } else {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CustomText(text = "Go to:")
                                HorizontalSpacer()
                                CustomSearchTextField(
                                    value = searchKeyword ?: "",
                                    hint = "Search",
                                    valueChange = {
                                        viewModel.setSearchKeyword(it)
                                        viewModel.updateMapLocations(allLocations = allLocations ?: emptyList(),
                                            keyword = it.trim()
                                        )
                                    },
                                    doneHitAction = {
                                        viewModel.updateMapLocations(allLocations = allLocations ?: emptyList(),
                                            keyword = viewModel.searchKeyword.value?.trim() ?: ""
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
                VerticalSpacer()
                // The letters come from the sortedShops keys, but the lookup matches them against
                // the shopsList titles. A letter with no matching title is shown but does nothing
                // when tapped.
                ShopsAlphabet(
                    data = sortedShops?.keys?.toList() ?: emptyList(),
                    onSelected = { letter ->
                        // Each shop list is one row of the lazy column, so its index is the scroll target
                        val index = shopListsCopy.indexOfFirst { it.title == letter }
                        if (index >= 0 && index != currentScrollIndex) {
                            currentScrollIndex = index
                            coroutineScope.launch {
                                lazyShopsListState.animateScrollToItem(currentScrollIndex)
                            }
                        }
                    }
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
                content = {
                    items(shopListsCopy) { shopList ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            CustomText(
                                text = shopList.title,
                                font = Font.body1(true),
                                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                            )
                            shopList.shopsData.forEach { location ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(
                                            onClick = {
                                                val levels = location.levelsObj?.distinct()
                                                if (levels != null && levels.size == 1) {
                                                    // A single floor needs no picker
                                                    resultNavigator?.navigateBack(
                                                        MapNavArgs(
                                                            targetShop = targetPlace,
                                                            startingLocation = location,
                                                            startingLevel = levels.first()
                                                        )
                                                    )
                                                } else {
                                                    // Location and floor are not known yet, so the
                                                    // location is kept for the floor dialog below. Null,
                                                    // empty and multi-floor level lists all end up here,
                                                    // and a null or empty list opens a dialog with no
                                                    // floors in it.
                                                    selectedLocation = location
                                                    isMapLevelChangeDialogOpen = true
                                                }
                                            }
                                        )
                                ) {
                                    // A location with no normalized title is shown as "---".
                                    CustomText(
                                        text = location.normalizedTitle ?: "---",
                                        modifier = Modifier
                                            .padding(
                                                horizontal = defaultDimensions.medium,
                                                vertical = defaultDimensions.small
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    )


    // Sits outside the Scaffold and shows only while the flag is true. Closing it clears the flag
    // but keeps selectedLocation. Picking a floor closes the dialog first and then returns the
    // target, the location and that level.
    CustomDialog(
        shouldOpen = isMapLevelChangeDialogOpen,
        title = "Which floor?",
        onClosingDialog = {
            isMapLevelChangeDialogOpen = false
        },
        content = {
            Column {
                // Duplicate levels are removed and the rest are listed with the greatest code
                // first. The rows are read from selectedLocation, so it must be set before the
                // dialog opens.
                selectedLocation
                    ?.levelsObj
                    ?.distinct()
                    ?.sortedByDescending { it.code }
                    ?.forEach { level ->
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        isMapLevelChangeDialogOpen = false
                                        resultNavigator?.navigateBack(
                                            MapNavArgs(
                                                targetShop = targetPlace,
                                                startingLocation = selectedLocation,
                                                startingLevel = level
                                            )
                                        )
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Example: a level with title "Ground" and code "G" shows as "Ground
                            // (G)".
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
 * No target and no navigator are passed, so the "Go to" search layout shows and tapping a row
 * changes no screen.
 */
@Preview
@Composable
fun SelectStartingPointScreenPreview() {
    SelectStartingPointScreen()
}
