/*
 * Builds the mall shop directory screen from a DirectoryViewModel whose LiveData values are
 * observed as Compose state. When the observed mall changes, the filters are reset, the data is
 * reloaded, the shop list is filtered again and the list scrolls back to the top. The list content
 * comes from DirectoryLazyColumnContent, which shares the scroll state, coroutine scope and scroll
 * index with this screen. A floor picker dialog shows while isFloorPickerDialog is true and lists
 * the levels of selectedLocation, each level navigating through DirectoryScreenNavigateAction.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.isMapDataAvailable
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelsObj
import com.norlelio.mall.sunway.ui.component.CustomDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * navigator defaults to null so the preview can build the screen without navigation, and that null
 * is passed on to the list content and the level click action.
 */
@Composable
fun DirectoryScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same model
    // and its keyword survive recomposition and a return to this screen.
    val model = viewModel<DirectoryViewModel>()

    // Each observed value is null until its LiveData emits; the list content falls back to empty.
    val currentMall = model.currentMall.observeAsState()
    // The initial value of "" keeps the keyword non-null from the first composition onward.
    val searchKeyword = model.searchKeyword.observeAsState("")
    val filteredShops = model.filteredShops.observeAsState()
    val sortedShops = model.sortedShops.observeAsState()
    val shopList = model.shopLists.observeAsState().value ?: listOf()
    // This is read through a delegate, so the effect below compares against the value from the
    // latest composition.
    val currentSelectedMall by model.currentSelectedMall.observeAsState()

    // The current scroll index is remembered across recompositions and handed to the list content,
    // which reads and updates it.
    val currentScrollIndex = remember { mutableIntStateOf(0) }
    val screenScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val isFloorPickerDialog = remember { mutableStateOf(false) }
    val selectedLocation = remember { mutableStateOf<Location?>(null) }
    // The label starts without the suffix and is settled by the effect below once a mall is known.
    val browseMapText = remember { mutableStateOf("Browse map") }

    // This effect runs again whenever the mall changes; a null mall and a mall whose
    // isMapDataAvailable is not true both get the "Coming Soon" label.
    LaunchedEffect(currentMall.value) {
        browseMapText.value = if (currentMall.value?.isMapDataAvailable() == true)
            "Browse map"
        else
            "Browse map (Coming Soon)"
    }

    // With the key Unit, the event is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // analytics
        Analytics.logDirectoryTabViewed()
    }

    // Resets only when the observed mall differs from the one the model last handled, so coming
    // back to the screen for the same mall keeps the keyword. currentSelectedMall is set first so
    // a later recomposition with the same mall won't reset again.
    LaunchedEffect(currentMall.value) {
        // When both values are null they are equal and nothing resets; the first non-null mall
        // after a null selection does trigger the reset.
        if (currentSelectedMall != currentMall.value) {
            model.currentSelectedMall.value = currentMall.value
            model.selectedCategoryId.value = -1
            model.searchKeyword.value = ""
            // Data is reloaded and the list rebuilt for the whole mall, then the list goes back
            // to the top.
            model.updateData()
            // This runs after updateData, and locations or categories that are still null are
            // filtered as empty lists.
            model.filterShops(model.locations.value ?: listOf(), model.categories.value ?: listOf())
            // scrollToItem suspends inside the effect's coroutine, which is cancelled if the mall
            // changes again before it finishes.
            screenScrollState.scrollToItem(0)
        }
    }

    // Header item, sticky alphabet, then one row per shop.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(barley),
        state = screenScrollState,
        content = DirectoryLazyColumnContent(
            shopList = shopList,
            navigator = navigator,
            currentMall = currentMall,
            searchKeyword = searchKeyword,
            viewModel = model,
            filteredShops = filteredShops,
            browseMapText = browseMapText,
            sortedShops = sortedShops,
            coroutineScope = coroutineScope,
            currentScrollIndex = currentScrollIndex,
            screenScrollState = screenScrollState
        )
    )

    // select level dialog: levels listed highest first
    CustomDialog(
        isVisible = isFloorPickerDialog.value,
        title = "Which floor?",
        onClickClose = { isFloorPickerDialog.value = false }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // distinct removes equal levels before sorting. A null selectedLocation or null levels
            // leave the dialog body empty.
            selectedLocation.value?.getLevelsObj()?.distinct()
                ?.sortedWith(DescendingPositionComparator())
                ?.forEach { level ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = DirectoryScreenNavigateAction(
                                    navigator, isFloorPickerDialog, selectedLocation, level
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Each row is labelled "title (code)", for example "Ground (G)".
                        CustomText(
                            level.title + " (" + level.code + ")",
                            modifier = Modifier.padding(
                                vertical = defaultDimensions.small + defaultDimensions.extraSmall
                            )
                        )
                    }
                }
        }
    }
}

/**
 * Draws one shop row that is clickable across its full width and passes the shop back through
 * onShopClick, which does nothing by default.
 */
@Composable
fun ShopField(
    shop: Location,
    onShopClick: (Location) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onShopClick(shop) }
            .padding(horizontal = defaultDimensions.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title shows as "---", and the text is cut to a single line.
        CustomText(shop.title ?: "---", Font.body2(), maxLines = 1)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                iconResId = R.drawable.ic_chevron_right_16,
                tint = mainBlack, contentDescription = "Chevron Right"
            )
        }
    }
}

/**
 * Draws a horizontal lazy row with one item per entry in alphabets. Each item's content comes from
 * ShopsAlphabetItemContent and is invoked with the item scope and its index.
 */
@Composable
fun ShopsAlphabet(alphabets: List<String>, onClickAlphabet: (String) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.medium + defaultDimensions.small)
    ) {
        items(alphabets.size) { index ->
            ShopsAlphabetItemContent(alphabets, onClickAlphabet, alphabets)(this, index)
        }
    }
}

/**
 * Renders the screen with a null navigator, so level clicks in the preview have no navigator to
 * use.
 */
@Preview
@Composable
fun DirectoryScreenPreview() {
    DirectoryScreen()
}
