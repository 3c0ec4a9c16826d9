/*
 * Shows a selectable list of every MembershipTierEnum value and hands the tapped value back to the
 * previous screen. Each row shows the tier's preferredMallText, and a tick appears on the row
 * whose value equals selectedCode. Tapping a row pops this screen with a
 * PreferredClubEnumResultNavArgs result, while the top bar's back action pops it with no result.
 * The screen keeps no state of its own, so the tick depends only on the selectedCode passed in.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_crm.models.preferredMallText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Both parameters default to null, so with no navigator the back action and row taps do nothing,
 * which lets the preview render this screen on its own.
 */
@Destination
@Composable
fun PreferredClubEnumSelectionScreen(
    selectedCode: String? = null,
    navigator: ResultBackNavigator<PreferredClubEnumResultNavArgs>? = null
) {
    // Rows follow the enum's declaration order from values(), so any constant added to
    // MembershipTierEnum shows up here with no other change.
    val allKiddieClubs = MembershipTierEnum.values().toList()
    Scaffold(
        topBar = {
            Column {
                TopNavigationBar(
                    screenTitle = "Preferred Club",
                    onClickBack = { navigator?.navigateBack() }
                )
            }
        },
        containerColor = barley
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(barley)
        ) {
            items(items = allKiddieClubs) { mte ->
                Column(
                    modifier = Modifier
                        .clickable {
                            // The chosen tier goes back wrapped in PreferredClubEnumResultNavArgs,
                            // and the caller receives it as the navigation result.
                            navigator?.navigateBack(PreferredClubEnumResultNavArgs(mte))
                        }
                ) {
                    Column (
                        modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                    ){
                        // Equal spacers of small plus 2 dp above the row and below it give each
                        // entry the same padding before its divider.
                        VerticalSpacer(defaultDimensions.small+2.dp)
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top){
                            CustomText(mte.preferredMallText)
                            // Tick marks the currently selected club
                            if (selectedCode == mte.value){
                                Icon(iconResId = R.drawable.ic_tick, tint = cocoa)
                            }
                        }
                        VerticalSpacer(defaultDimensions.small+2.dp)
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun PreferredClubEnumSelectionScreenPreview() {
    PreferredClubEnumSelectionScreen(selectedCode = "")
}
