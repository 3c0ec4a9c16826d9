/*
 * Composable screen that lists promotions chosen by a section, a banner or explicit promotion ids,
 * and opens a promotion's details from the list. It gets a PromotionListViewModel built by
 * PromotionListFactory with those filters and observes its promotions, current mall and section
 * LiveData as Compose state. A change of mall reruns updateData, and new results flow back through
 * the promotions state into a lazy list. The navigator is nullable, so back and detail navigation
 * do nothing without one, as in the preview.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun PromotionListScreen(
    bannerId : Int? = null,
    sectionId: Int? = null,
    promotionIds: IntArray? = null,
    navigator: DestinationsNavigator? = null
) {
    // The factory takes sectionId before bannerId, unlike the parameter order; viewModel() reuses
    // an existing instance for the same owner, so the factory's filters apply only when it is
    // first created.
    val viewModel: PromotionListViewModel =
        viewModel(factory = PromotionListFactory(sectionId, bannerId, promotionIds))
    val promotions = viewModel.promotions.observeAsState()
    val mall = viewModel.currentMall.observeAsState()
    val section = viewModel.section.observeAsState()
    // No section, banner or promotion ids gives "All Deals"; otherwise a missing section or section
    // title shows "---".
    val title = if(sectionId == null && bannerId == null && (promotionIds == null || promotionIds.isEmpty())) "All Deals" else section.value?.title ?: "---"
    // Reload the promotions whenever the current mall changes
    LaunchedEffect(mall.value) { viewModel.updateData() }
    // Only the scaffold's top padding is applied; bottom spacing comes from the list's content
    // padding.
    Scaffold(
        topBar = {
            TopNavigationBar(
                title,
                { navigator?.navigateUp() }
            )
        },
        containerColor = barley,
    ) { paddings ->
        Column(
            Modifier
                .padding(top = paddings.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty list renders nothing, leaving the column blank under the top bar.
            if(promotions.value?.isNotEmpty() == true) {
                LazyColumn(
                    contentPadding = PaddingValues(
                        bottom = defaultDimensions.medium
                    ),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
                ) {
                    // The non-null assertion depends on the check above reading the same state
                    // value.
                    items(promotions.value!!){ promotion ->
                        PromotionItemList(promotion) {
                            navigator?.navigate(PromotionDetailsScreenDestination(promotion.id))
                        }
                    }
                }
            }

        }

    }
}


@Preview(showBackground = true)
@Composable
fun PromotionListScreenPreview() {
    // With all defaults the title resolves to "All Deals" and navigation calls are no-ops.
    PromotionListScreen()
}
