/*
 * Shows a list of choices for one profile field and returns the tapped choice to the previous
 * screen through a result back navigator. The list is either every country-state enum value or the
 * codes a view model loads for the given code. In either case the row that matches selectedCode
 * gets a tick icon. Tapping a row navigates back with ProfileEnumNavResultsArgs, while the top
 * bar's back action returns with no result.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.CountryStateEnum
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_crm.models.formattedText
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
 * When resultNavigator is null, as in the preview, both row taps and the back action do nothing.
 */
@Destination
@Composable
fun ProfileEnumSelectionScreen(
    screenTitle: String,
    code: CodeEnum? = null,
    selectedCode: String? = null,
    isCountryState: Boolean = false,
    resultNavigator: ResultBackNavigator<ProfileEnumNavResultsArgs>? = null
) {
    // viewModel() returns the instance already held by the owner, so the factory and its code are
    // only used the first time the screen is composed.
    val viewModel: ProfileEnumSelectionViewModel = viewModel(factory = ProfileEnumSelectionFactory(code))
    // codeList stays null until the LiveData emits, so the code branch draws no rows until then.
    val codeList by viewModel.getCodes().observeAsState()

    Scaffold(
        topBar = {
            Column {
                TopNavigationBar(
                    screenTitle,
                    { resultNavigator?.navigateBack() })
            }
        },
        containerColor = barley
    ) {
        LazyColumn(
            Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(barley)
        ) {
            // The country-state list takes precedence: when isCountryState is true, the loaded
            // code list is never shown, even though the view model is still created.
            if (isCountryState) {
                items(CountryStateEnum.values()) { item ->
                    Column(modifier = Modifier.clickable {
                        // The result carries only the formatted text and the flag, not the code,
                        // so the receiver can tell this kind of result apart from a code
                        // selection.
                        resultNavigator?.navigateBack(
                            ProfileEnumNavResultsArgs(
                                selectedCode = item.formattedText(),
                                isCountryState = true
                            )
                        )
                    }) {
                        Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                            // The same spacer sits above and below the text so the content is
                            // centred vertically in its row.
                            VerticalSpacer(height = defaultDimensions.small + 2.dp)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                CustomText(
                                    text = item.formattedText()
                                )

                                // The tick is matched against item.value, not against the
                                // formatted text that is returned. A caller that passes back the
                                // returned text as selectedCode gets no tick unless the two
                                // strings are equal.
                                if (selectedCode == item.value) {
                                    Icon(
                                        R.drawable.ic_tick,
                                        cocoa
                                    )
                                }
                            }
                            VerticalSpacer(height = defaultDimensions.small + 2.dp)
                            HorizontalDivider()
                        }
                    }

                }
            } else if (!codeList.isNullOrEmpty()) {
                // codeList is a delegated property, so Kotlin cannot smart-cast it after the
                // isNullOrEmpty check, and the non-null assertion relies on that check.
                items(codeList!!) { item ->
                    Column(modifier = Modifier.clickable {
                        // Both the requesting code and the chosen item are returned, so the
                        // receiver knows which field the selection belongs to.
                        resultNavigator?.navigateBack(
                            ProfileEnumNavResultsArgs(
                                code = code,
                                selectedSystemCode = item
                            )
                        )
                    }) {
                        Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                            VerticalSpacer(height = defaultDimensions.small + 2.dp)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                CustomText(
                                    text = item.title
                                )

                                // If several items share the same code, each of them shows the
                                // tick.
                                if (selectedCode == item.code) {
                                    Icon(
                                        R.drawable.ic_tick,
                                        cocoa
                                    )
                                }
                            }
                            VerticalSpacer(height = defaultDimensions.small + 2.dp)
                            HorizontalDivider()
                        }
                    }

                }
            }
        }
    }
}

@Preview
@Composable
fun ProfileEnumSelectionScreenPreview() {
    // The preview passes no navigator, so rows are inert, and it shows whatever codes the view
    // model yields for RACE.
    ProfileEnumSelectionScreen(screenTitle = "", code = CodeEnum.RACE)
}
