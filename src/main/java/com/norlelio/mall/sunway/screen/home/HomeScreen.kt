/*
 * Builds the start screen of the root navigation graph from the LiveData of a HomeViewModel, each
 * observed as Compose state. A LaunchedEffect logs a home tab view and asks the view model to
 * update its data, and pulling to refresh calls refresh. The scaffold shows the home content, a
 * spotlight overlay while it is not hidden, and the mall selection dialog while its flag is true.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.screen.spotlight.DraggableSpotlight
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@RootNavGraph(start = true)
@Composable
fun HomeScreen(navigator: DestinationsNavigator) {
    val viewModel: HomeViewModel = viewModel()
    val isLoggedIn = viewModel.isLoggedIn.observeAsState()
    val banners = viewModel.banners.observeAsState()
    val localBanners = viewModel.get_banners.observeAsState()
    val isMallSelectionDialog = viewModel.isMallSelectionDialog.observeAsState()
    val currentMall = viewModel.currentMall.observeAsState()
    val isRefreshing = viewModel.isRefreshing.observeAsState()
    val sections = viewModel.sections.observeAsState()
    val localSections = viewModel.get_sections.observeAsState()
    val spotlights = viewModel.spotlights.observeAsState()
    val isHidingSpotlight = viewModel.isHidingSpotlight.observeAsState()
    val mall = viewModel.mall.observeAsState()
    val eventMall = viewModel.eventMalls.observeAsState()
    val bannerMall = viewModel.bannerMalls.observeAsState()

    val scrollState = rememberScrollState()

    // The effect runs on first composition and runs again whenever the current mall, local banners
    // or local sections change, so each such change logs another view and calls updateData again.
    LaunchedEffect(currentMall.value, localBanners.value, localSections.value) {
        Analytics.logHomeTabViewed()
        viewModel.updateData()
    }

    Scaffold { padding ->

        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing.value ?: false),
            onRefresh = { viewModel.refresh() },
        ) {
            HomeContent(
                padding,
                scrollState,
                navigator,
                isLoggedIn,
                currentMall,
                viewModel,
                mall,
                banners,
                bannerMall,
                eventMall,
                sections
            )
        }

        // The spotlight overlay is shown only while it is explicitly not hidden.
        if (isHidingSpotlight.value == false) {
            // Only the top scaffold padding is applied, so the overlay starts below the top inset
            // but is not inset at the other edges.
            Box(modifier = Modifier.padding(top = padding.calculateTopPadding())) {
                DraggableSpotlight(spotlights.value, HideSpotlightAction(viewModel))
            }
        }
    }

    // The dialog sits outside the Scaffold, and a null value leaves it hidden. Its dismiss
    // callback sets the flag back to false, which removes the dialog on the next recomposition.
    if (isMallSelectionDialog.value == true) {
        MallSelectionDialog(currentMall.value) { viewModel.isMallSelectionDialog.value = false }
    }
}

/**
 * Renders nothing, because the screen needs a navigator and a view model.
 */
@Preview(showSystemUi = true)
@Composable
fun HomeScreenPreview() {
}
