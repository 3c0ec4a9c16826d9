/*
 * Shows a mall's open vouchers as a scrollable list under a top bar titled with the mall name, and
 * opens a voucher's detail screen on tap. The navigator is optional, so without one the back
 * button and item taps do nothing.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.OpenRewardDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun OpenRewardListScreen(
    args: OpenRewardListNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = args.mall?.title ?: "---",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val openVouchers = args.openVouchers
            // A null or empty voucher list leaves the area under the bar blank.
            if (openVouchers.isNullOrEmpty().not()) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
                ) {
                    // The non-null assertion holds because the guard above has already excluded
                    // null.
                    items(openVouchers!!) { voucher ->
                        OpenRewardItemList(voucher = voucher) {
                            // Only the voucher code goes to the detail screen.
                            navigator?.navigate(OpenRewardDetailsScreenDestination(voucher.code))
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun OpenRewardListScreenPreview() {
    // Default args give the "---" title and no list.
    OpenRewardListScreen(OpenRewardListNavArgs())
}
