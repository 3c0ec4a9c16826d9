/*
 * Shows the gender step of sign-up and carries the phone number, name, email, date of birth,
 * tourist flag and nationality from the earlier steps on to the preferred-mall screen. The gender
 * options, the current choice and the Next-enabled flag are LiveData in a SignUpGenderViewModel,
 * read here as Compose state. Tapping an option writes both the choice and the flag back to the
 * view model, which recomposes the highlighted option and enables the button. Next navigates only
 * once a gender is chosen, and it passes that gender's code rather than the whole object.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.norlelio.mall.sunway.screen.destinations.SignUpPreferredMallScreenDestination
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

import java.util.Date

/**
 * The navigator is nullable so the preview can render the screen without navigation; when it is
 * null, both Back and Next do nothing.
 */
@Composable
@Destination
fun SignUpGenderScreen(
    phoneNumber: String,
    name: String,
    email: String,
    dob: Date,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the same instance for the current ViewModelStoreOwner, so the chosen
    // gender survives recomposition and configuration changes.
    val signUpGenderViewModel = viewModel<SignUpGenderViewModel>()
    // observeAsState() starts from the LiveData's current value, which may be null before anything
    // is set.
    val selectedGender = signUpGenderViewModel.selectedGender.observeAsState()
    val isEnableNext = signUpGenderViewModel.isEnableNext.observeAsState()
    // While the list is null, the safe call below renders no options at all.
    val gendersList = signUpGenderViewModel.gendersList.observeAsState()

    Scaffold(
        containerColor = barley,
        topBar = {
            TopNavigationBar(
                "",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(top = innerPadding.calculateTopPadding())) {
            VerticalSpacer(defaultDimensions.small)
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium)
            ) {
                Box {
                    // Sign-up progress: step 4 of 6
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall),
                        verticalAlignment = Alignment.Top
                    ) {
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        // These two inactive bars stand for the steps still to come, so four
                        // active bars out of six match the label.
                        ProgressBar()
                        ProgressBar()
                    }
                    // The label is a fixed string kept separate from the bars, so both must be
                    // edited together if the number of steps changes.
                    CustomText(
                        "4/6",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterEnd),
                        textStyle = Font.subtext(),
                        textAlign = TextAlign.End,
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    "What’s your gender?",
                    textStyle = Font.h2(),
                )
                VerticalSpacer()
                CustomText(
                    "This information helps us to customise your experience on the app."
                )
                VerticalSpacer()

                gendersList.value?.forEach {
                    Column {
                        // The fill is chosen by equality with the selected value, so the highlight
                        // follows whichever item equals the current choice.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(if (selectedGender.value == it) milkTea else Color.Transparent, shapes.medium)
                                .border(1.dp, highlight, shapes.medium)
                                .clickable {
                                    // LiveData.value may only be set on the main thread, and click
                                    // callbacks run there.
                                    signUpGenderViewModel.selectedGender.value = it
                                    // Once set to true, the flag stays true, because nothing on
                                    // this screen clears it.
                                    signUpGenderViewModel.isEnableNext.value = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            CustomText(
                                it.title,
                                textStyle = Font.body1(),
                                modifier = Modifier
                                    .padding(vertical = defaultDimensions.small)
                            )
                        }
                        VerticalSpacer()
                    }
                }

                PrimaryButton(
                    "Next",
                    onClick = {
                        selectedGender.value?.let {
                            // The let block skips navigation when no gender is chosen, even if the
                            // button is enabled. Only the gender's code goes forward, in the slot
                            // after the date of birth.
                            navigator?.navigate(SignUpPreferredMallScreenDestination(phoneNumber, name, email, dob, it.code, isTourist, nationality))
                        }
                    },
                    isEnabled = isEnableNext.value == true,
                )
                VerticalSpacer()
            }
        }


    }
}

@Composable
@Preview(showBackground = true)
fun SignUpGenderScreenPreview() {
    // The preview passes empty strings, the current date and no navigator, so the optional
    // nationality defaults to null.
    SignUpGenderScreen("", "", "", Date(), false)
}
