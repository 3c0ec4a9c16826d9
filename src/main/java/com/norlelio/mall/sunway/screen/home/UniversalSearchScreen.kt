/*
 * Builds a full-screen search dialog as the start destination of DialogNavGraph, driven by the
 * LiveData of a UniversalSearchViewModel: current mall, keyword, selected kind and six filtered
 * result lists. The pinned top bar holds the search field, a Cancel action and a grid of kind
 * chips from SearchKindGridContent. The scrolling body is a LazyColumn filled by
 * SearchDialogContent from the same observed states. Edits, clears and navigation go through the
 * helper lambdas built from the view model or navigator. One LazyListState links both halves,
 * since the body's scroll position decides whether the header casts a shadow.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomSearchTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph(
    start = true
)
/**
 * Both parameters default to null so the preview can call this with no arguments. A null kind
 * leaves the view model's current selection alone, and the navigator is passed on as is to
 * NavigateUpLambda and SearchDialogContent.
 */
@Composable
fun SearchDialog(
    kind: SearchKind? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the keyword
    // and selection survive recomposition instead of resetting on each pass.
    val viewModel: UniversalSearchViewModel = viewModel()

    // Kept as State holders: the grid and list content classes read .value themselves.
    val mall = viewModel.currentMall.observeAsState()
    val searchKeyword = viewModel.searchKeyword.observeAsState()
    val selectedKind = viewModel.selectedKind.observeAsState()

    // observeAsState starts from each LiveData's current value, which is null until something is
    // posted, so the content builders receiving these holders must cope with a null list.
    val filteredShops = viewModel.filteredShops.observeAsState()
    val filteredEvents = viewModel.filteredEvents.observeAsState()
    val filteredJourneys = viewModel.filteredJourneys.observeAsState()
    val filteredContests = viewModel.filteredContests.observeAsState()
    val filteredPromotions = viewModel.filteredPromotions.observeAsState()
    val filteredRewards = viewModel.filteredRewards.observeAsState()

    // Keyed on Unit, so the view is logged once each time the dialog enters composition. If the
    // mall LiveData has no value yet, null is passed to the logger.
    LaunchedEffect(Unit) {
        AnalyticsSearch.logSearchViewed(mall.value?.getMallData())
    }

    // Shared by the body LazyColumn, which drives it, and the header modifier, which only reads
    // it.
    val scrollState = rememberLazyListState()

    // Preselect the kind passed in by the caller, if any
    LaunchedEffect(kind) {
        // Keyed on kind, so this runs once per kind rather than after every recomposition, and a
        // chip the user picks afterwards is not overwritten.
        if (kind != null) {
            viewModel.selectedKind.value = kind
        }
    }

    // The header shadow is recomputed on recomposition from scrollState. For example, with the
    // first item visible at offset 30 the header stays flat. At offset 60, or once any later item
    // is first, it gets a 10dp shadow. A transparent spotColor leaves only the ambient part of
    // that shadow visible.
    Scaffold(
        modifier = Modifier.padding(top = defaultDimensions.medium),
        topBar = {
            Column(
                modifier = Modifier
                    .then(
                        if (scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > 50) {
                            // The shadow appears only once the list has scrolled past 50px; below that
                            // the header stays flat.
                            Modifier.shadow(
                                elevation = 10.dp,
                                spotColor = Color.Transparent,
                            )
                        } else {
                            Modifier
                        }
                    )
                    .padding(horizontal = defaultDimensions.medium)
            ) {
                VerticalSpacer(height = defaultDimensions.medium)
                Row (verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.weight(7f)
                    ) {
                        // A null keyword is shown as an empty field. The field is always requested
                        // focused here, so the keyboard and imePadding on the body come into play
                        // as soon as the dialog opens.
                        CustomSearchTextField(
                            text = searchKeyword.value ?: "",
                            placeholder = "Search ${mall.value?.getMallName()}",
                            isFocused = true,
                            onValueChange = SearchQueryLambda(viewModel),
                            onClearText = ClearSearchLambda(viewModel)
                        )
                    }
                    HorizontalSpacer()
                    // Cancel hands the possibly null navigator to NavigateUpLambda, so what a tap
                    // does without a navigator is decided there.
                    CustomText(
                        text = "Cancel",
                        color = cocoa,
                        modifier = Modifier.clickable(
                            onClick = NavigateUpLambda(navigator)
                        )
                    )
                }
                VerticalSpacer()
                CustomText(
                    text = "Displaying results from ${mall.value?.getMallName()}:",
                    textStyle = Font.subtext()
                )
                Column {
                    VerticalSpacer(height = defaultDimensions.small)
                    // Adaptive(100.dp) gives as many columns of at least 100dp as the width allows
                    // after spacing, and never fewer than one.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(100.dp),
                        verticalArrangement = Arrangement.spacedBy(defaultDimensions.small),
                        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small),
                        content = SearchKindGridContent(
                            selectedKind,
                            filteredShops,
                            filteredEvents,
                            filteredPromotions,
                            filteredRewards,
                            filteredJourneys,
                            filteredContests,
                            viewModel
                        )
                    )
                    VerticalSpacer()
                    // Shows "---" while no kind has been selected, either by the caller's
                    // preselection or by a chip.
                    CustomText(text = selectedKind.value?.title ?: "---", textStyle = Font.h3())
                    VerticalSpacer(height = defaultDimensions.small)
                }
            }
        },
        containerColor = barley,
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(top = padding.calculateTopPadding())
                    .imePadding(),
                state = scrollState,
                content = SearchDialogContent(
                    selectedKind,
                    filteredShops,
                    navigator,
                    mall,
                    searchKeyword,
                    filteredEvents,
                    filteredJourneys,
                    filteredContests,
                    filteredRewards,
                    filteredPromotions
                )
            )
        }
    )
}

/**
 * Runs the dialog with its defaults: no kind is preselected and the navigator is null.
 */
@Composable
fun SearchScreenPreview() {
    SearchDialog()
}
