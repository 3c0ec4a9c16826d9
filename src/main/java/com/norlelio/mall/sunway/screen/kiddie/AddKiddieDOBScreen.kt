/*
 * Composable screen for the third of four steps in adding a child: it collects a date of birth and
 * forwards it with the name and gender passed in from earlier steps. The chosen date and the Next
 * button's enabled flag live in AddKiddieDOBViewModel as LiveData, observed here as Compose state
 * so the picker and button recompose on change. Picking a date writes both values, and Next
 * navigates to the preferred-club step only when a date is held.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.destinations.AddKiddiePreferredClubScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomDatePickerField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.toDate
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

@Composable
@Destination
fun AddKiddieDOBScreen(
    name: String,
    gender: String,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so a picked date
    // survives recomposition and configuration changes instead of resetting.
    val viewModel: AddKiddieDOBViewModel = viewModel()
    val dob by viewModel.dob.observeAsState()
    // Both observed values are nullable State, so they are null until the LiveData emits and must
    // be defaulted where used.
    val isEnableNext by viewModel.isEnableNext.observeAsState()

    // Only the exact string "M" gives "his"; every other value, including lowercase "m", gives
    // "her".
    val pronoun = if (gender == "M") "his" else "her"

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Add A Child",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley,
        content = { innerpadding ->
            Column(
                modifier = Modifier.padding(top = innerpadding.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(height = defaultDimensions.small)

                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The step counter is fixed text and has to be edited by hand if the number of
                    // steps changes.
                    CustomText(
                        text = "3/4",
                        textStyle = Font.subtext(),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End
                    )

                    VerticalSpacer(height = defaultDimensions.small)

                    CustomText(
                        text = "When\u2019s $pronoun birthday?",
                        textStyle = Font.h2(),
                    )

                    VerticalSpacer()

                    CustomText(text = "Let\u2019s celebrate your special day with birthday surprises and more!")

                    VerticalSpacer()

                    // Selectable range covers children younger than 13
                    val minDate = LocalDate.now().minusYears(13).plusDays(1).toDate()
                    // The upper limit is tomorrow, as in EditKiddieScreen, so that today can be
                    // picked.
                    val maxDate = LocalDate.now().plusDays(1).toDate()

                    // The callback sets dob and isEnableNext together, so the button is enabled
                    // exactly while a non-null date is held; clearing the picker disables it
                    // again.
                    CustomDatePickerField(
                        value = dob,
                        placeholder = "e.g. 14/03/1990",
                        onValueChange = {
                            viewModel.dob.value = it
                            viewModel.isEnableNext.value = it != null
                        },
                        minDate = minDate,
                        maxDate = maxDate,
                    )

                    VerticalSpacer()

                    // isEnableNext is null before its first value, so the elvis default keeps the
                    // button disabled when the screen first opens.
                    PrimaryButton(
                        label = "Next",
                        isEnabled = isEnableNext ?: false,
                        onClick = {
                            dob?.let {
                                // dob?.let skips navigation if no date is set even when the button
                                // is enabled, and the nullable navigator turns the click into a
                                // no-op when none is supplied.
                                navigator?.navigate(
                                    AddKiddiePreferredClubScreenDestination.invoke(
                                        name, it, gender
                                    )
                                )
                            }
                        }
                    )

                    VerticalSpacer()
                }
            }
        })
}

@Preview
@Composable
fun AddKiddieDOBScreenPreview() {
    // No navigator is passed, so the back arrow and Next do nothing in the preview.
    AddKiddieDOBScreen(name = "", gender = "")
}
