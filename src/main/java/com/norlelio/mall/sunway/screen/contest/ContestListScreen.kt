/*
 * Shows a scrollable list of contests, optionally narrowed by a section, a banner or a set of
 * contest ids, under a titled top bar, and opens a contest's details on tap. The filter arguments
 * go into ContestListFactory, which builds the ContestListViewModel. The screen then reads its
 * contests, currentMall and section LiveData as Compose state. Each change of currentMall calls
 * updateData, and the contests it yields fill a LazyColumn.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun ContestListScreen(
    sectionId: Int? = null,
    bannerId: Int? = null,
    contestIds: IntArray? = null,
    navigator: DestinationsNavigator? = null
) {

    // A new factory is made on every recomposition, but viewModel() only uses it when no
    // ContestListViewModel exists yet for this owner, so changed arguments don't reach an existing
    // view model.
    val factory = ContestListFactory(
        sectionId = sectionId,
        bannerId = bannerId,
        contestIds = contestIds
    )
    val viewModel = viewModel<ContestListViewModel>(factory = factory)

    // Without an initial value these states are null until the LiveData first emits.
    val contests by viewModel.contests.observeAsState()
    val currentMall by viewModel.currentMall.observeAsState()
    val section by viewModel.section.observeAsState()

    // Only an unfiltered list (no section, banner or contest ids) shows "All Contests"; otherwise a
    // missing section or section title shows "---".
    val sectionLabel = when {
        sectionId == null && bannerId == null && (contestIds == null || contestIds.isEmpty()) -> "All Contests"
        else -> section?.title ?: "---"
    }

    // Reload the contest list whenever the selected mall changes
    LaunchedEffect(currentMall) {
        // The effect also runs on first composition, so updateData can run once with a null mall
        // and again when the mall arrives.
        viewModel.updateData()
    }

    Scaffold(

        topBar = {
            TopNavigationBar(
                screenTitle = sectionLabel,
                onClickBack = { navigator?.navigateUp() },

            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding()
                )
                .padding(
                    horizontal = defaultDimensions.medium
                )

        ) {
            // A null or empty list draws nothing in the column, with no placeholder.
            if(!contests.isNullOrEmpty()) {
                LazyColumn(
                    contentPadding = PaddingValues(
                        bottom = defaultDimensions.medium
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        space = defaultDimensions.medium
                    )
                ) {
                    // A delegated property can't be smart-cast, so the !! restates the non-null
                    // check above.
                    items(contests!!) { contest ->
                        ContestItemList(
                            contest = contest,
                            onClick = {
                                navigator?.navigate(ContestDetailsScreenDestination(
                                    args = ContestDetailsNavArgs(
                                        contest = contest
                                    )
                                ))
                            }
                        )
                    }
                }
            }
        }
    }
}



@Preview
@Composable
fun ContestListScreenPreview() {
    // With bannerId set, the title comes from the section rather than "All Contests", and with no
    // navigator, taps do nothing.
    ContestListScreen(
        bannerId = 1,
    )
}
