/*
 * Shows the inbox as a pull-to-refresh list backed by InboxListViewModel. The screen observes two
 * LiveData values from the model: the message map and the refreshing flag. It loads the inbox once
 * when first composed and again on each pull. Tapping a message asks the model to mark it read,
 * then opens its details screen with that message as the navigation argument. A null navigator
 * turns the back button and item taps into navigation no-ops.
 */
package com.norlelio.mall.sunway.screen.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.InboxDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@DialogNavGraph
fun InboxListScreen(
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() returns the same instance across recompositions for the same owner, so loaded
    // messages survive redraws.
    val model = viewModel<InboxListViewModel>()
    // observeAsState yields null until the LiveData first emits, so both observed values can be
    // null on early frames.
    val inboxMessages by model.getInboxMessages().observeAsState()
    val isRefreshing by model.isRefreshing.observeAsState()

    val scrollState = rememberScrollState()

    // Keying on Unit runs the first load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.getInbox()
    }

    Scaffold(
        topBar = {
            TopNavigationBar("Inbox", { navigator?.navigateUp() })
        },
        containerColor = barley,
    ) { paddingValues ->
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing ?: false),
            onRefresh = { model.getInbox() },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
        ) {
            // Only a loaded, empty map shows the notice; a null map falls to the else branch and
            // draws an empty list.
            if (inboxMessages?.isEmpty() == true) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.Center,
                ) {
                    CustomText(
                        "You do not have any messages right now.",
                        color = darkGrey,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // Items appear in the map's iteration order, and a null map becomes an empty list.
                val list = inboxMessages?.values?.toList() ?: listOf()

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    items(list) {
                        // The read update is requested before navigating to the details screen.
                        InboxListItem(it) { message ->
                            model.updateRead(message)
                            navigator?.navigate(InboxDetailsScreenDestination(InboxDetailsNavArgs(message)))
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun InboxListScreenPreview() {
    // Called with no navigator, so navigation calls do nothing in the preview.
    InboxListScreen()
}
