/*
 * Collects the user's date of birth as step three of a six-step sign-up flow and forwards it,
 * along with the phone number, name, email, tourist flag and nationality from earlier steps, to
 * the gender screen. The picked date and the Next button's enabled flag live as LiveData in
 * SignUpDOBViewModel. The picker writes both values, and the screen observes them back as Compose
 * state. The Next button reads the observed date when it navigates.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

import com.norlelio.mall.sunway.screen.destinations.SignUpGenderScreenDestination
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

/**
 * Compose Destinations builds this screen's route from these parameters. The navigator is nullable
 * so the screen can be called without navigation; with null, the back and Next actions do nothing.
 */
@Destination
@Composable
fun SignUpDOBScreen(
    phoneNumber: String,
    name: String,
    email: String,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null,
) {
    val model = viewModel<SignUpDOBViewModel>()
    // observeAsState yields null until the LiveData holds a value, so both dob and enableNext
    // start out nullable.
    val dob by model.dob.observeAsState()
    val enableNext by model.isEnableNext.observeAsState()
    Scaffold(
        topBar = { TopNavigationBar("", onClickBack = { navigator?.navigateUp() }) },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
        ) {
            VerticalSpacer(defaultDimensions.small)
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium)
            ) {
                // Both children share one Box, so the centred progress row and the end-aligned
                // "3/6" label overlap on the same line rather than stacking.
                Box {
                    Row(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Three active bars out of six match the "3/6" label. Changing the step
                        // position means updating both the bars and the label together.
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar()
                        ProgressBar()
                        ProgressBar()
                    }
                    CustomText(
                        text = "3/6",
                        textStyle = Font.subtext(),
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterEnd)
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                CustomText(text = "When’s your birthday?", textStyle = Font.h2())
                VerticalSpacer()
                CustomText(
                    text = "Let’s celebrate your special day with birthday surprises and more!"
                )
                VerticalSpacer()
                // Each change writes the date and then derives the enabled flag from it. A null
                // value, such as a cleared field, disables Next again.
                CustomDatePickerField(
                    value = dob,
                    placeholder = "e.g. 14/03/1990",
                    onValueChange = {
                        model.dob.value = it
                        model.isEnableNext.value = it != null
                    },
                    // Latest selectable date: users must be at least 18 years old
                    maxDate = LocalDate.now().minusYears(18).plusDays(1).toDate()
                )
                VerticalSpacer()
                // A null enableNext, before the picker has ever fired, counts as disabled.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        dob?.let {
                            // The let guard skips navigation when no date is stored. Otherwise the
                            // date is passed in the destination's argument order, between email
                            // and isTourist.
                            navigator?.navigate(
                                SignUpGenderScreenDestination(phoneNumber, name, email, it, isTourist, nationality)
                            )
                        }
                    },
                    isEnabled = enableNext ?: false,
                )
                VerticalSpacer()
            }
        }
    }
}

@Preview
@Composable
fun SignUpDOBScreenPreview() {
    // Empty strings and the default null navigator are enough for rendering, since nothing
    // navigates in a preview.
    SignUpDOBScreen("", "", "", false)
}
