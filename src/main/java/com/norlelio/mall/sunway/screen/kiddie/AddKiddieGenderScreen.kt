/*
 * Shows the second of four steps for adding a child: the user picks a gender, then moves on to the
 * date-of-birth step. The options, the current choice and whether Next is enabled all live as
 * LiveData in AddKiddieGenderViewModel. The screen observes them, so it redraws whenever they
 * change. Tapping an option writes to that shared state, and Next forwards the name from the
 * previous step together with the chosen option's code.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.screen.destinations.AddKiddieDOBScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The name is passed through to the next destination unchanged. The navigator is nullable so the
 * composable can run without navigation, and every navigator call is null-safe, so back and next
 * do nothing in that case.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun AddKiddieGenderScreen(
    name: String,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() gives back the same instance across recompositions, so the selection is not lost
    // when the screen redraws.
    val model: AddKiddieGenderViewModel = viewModel()
    // observeAsState starts out null until the LiveData has a value, which is why the code below
    // compares against it or falls back to false.
    val selectedGender = model.selectedGender.observeAsState()
    val isEnableNext = model.isEnableNext.observeAsState()
    val gendersList = model.gendersList.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Add A Child",
                onClickBack = {
                    navigator?.navigateUp()
                },

                )
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(
                    top = paddingValues.calculateTopPadding()
                )

        ) {
            VerticalSpacer(height = defaultDimensions.small)
            Column(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium
                )
            ) {
                // This is a fixed step indicator, drawn right-aligned.
                CustomText(
                    text = "2/4",
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.End,
                    modifier = Modifier.fillMaxWidth()
                )

                VerticalSpacer(height = defaultDimensions.small)

                CustomText(
                    text = "What’s your child's gender?",
                    textStyle = Font.h2(),
                )

                VerticalSpacer()

                CustomText(
                    text = "This information helps us to customise your experience on the app.",
                )

                VerticalSpacer()

                // If the list has no value yet, no options are drawn. Each option gets its own
                // bordered box followed by a spacer.
                gendersList.value?.forEach {
                    Column {
                        // Only the box whose item equals the current selection is filled with
                        // milkTea; the others stay transparent. Every box keeps the highlight
                        // border, so unselected options remain visible.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = if (selectedGender.value == it) milkTea else Color.Transparent,
                                    shape = shapes.medium
                                )
                                .border(
                                    width = 1.dp,
                                    color = highlight,
                                    shape = shapes.medium
                                )
                                .clickable {
                                    // The selection and the Next flag are set together. Nothing on
                                    // this screen sets the flag back to false, so Next stays
                                    // enabled once any option has been tapped.
                                    model.selectedGender.value = it
                                    model.isEnableNext.value = true
                                }
                                ,
                            contentAlignment = Alignment.Center
                        ){
                            CustomText(
                                text = it.title,
                                textStyle = Font.body1(),
                                modifier = Modifier
                                    .padding(vertical = defaultDimensions.small)
                            )
                        }

                        VerticalSpacer()
                    }


                }

                // The button is disabled while the flag is null or false. Even when enabled, a tap
                // does nothing unless a selection exists, and only the option's code travels on,
                // not its title.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        selectedGender.value?.let {
                            navigator?.navigate(
                                AddKiddieDOBScreenDestination(
                                    name = name,
                                    gender = it.code
                                )
                            )
                        }
                    },
                    isEnabled = isEnableNext.value ?: false
                )

                VerticalSpacer()

            }
        }

    }
}

@Preview
@Composable
fun AddKiddieGenderScreenPreview() {
    // The preview passes an empty name and no navigator, so taps on back or Next have no effect
    // there.
    AddKiddieGenderScreen(name = "")
}
