/*
 * Collects the user's email as step two of a six-step sign-up flow, then forwards it with the
 * earlier answers to the date-of-birth step. Email text and the Next button's enabled flag live in
 * a SignUpEmailViewModel as LiveData, which the screen observes as Compose state. Each edit in the
 * email field writes the text and its validity into the view model and then calls checkEnable,
 * which feeds back into the enabled flag. Pressing Next builds a SignUpDOBScreenDestination from
 * the incoming arguments plus the current email.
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
import com.norlelio.mall.sunway.screen.destinations.SignUpDOBScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomEmailField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Phone number, name, tourist flag and nationality come from earlier steps and are only passed on
 * unchanged; navigator defaults to null so the preview can call this without navigation.
 */
@RootNavGraph
@Destination
@Composable
fun SignUpEmailScreen(
    phoneNumber: String,
    name: String,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the typed email
    // is kept across recompositions instead of being recreated with the screen.
    val viewModel = viewModel<SignUpEmailViewModel>()
    // observeAsState starts as null until the LiveData has a value, which is why the field and
    // button below fall back to an empty string and false.
    val email by viewModel.email.observeAsState()
    val isEnableNext by viewModel.isEnableNext.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar("", {
                // With a null navigator, as in the preview, the back action does nothing.
                navigator?.navigateUp()
            })
        },
        containerColor = barley,

        ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            VerticalSpacer(defaultDimensions.small)
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                // Sign-up progress: step 2 of 6
                Box {
                    // Six bars with the first two filled mark step two; this count must stay in
                    // step with the "2/6" label overlaid at the end of the same Box.
                    Row(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall)
                    ) {
                        ProgressBar(true)
                        ProgressBar(true)
                        ProgressBar()
                        ProgressBar()
                        ProgressBar()
                        ProgressBar()
                    }
                    CustomText(
                        text = "2/6",
                        textStyle = Font.subtext(),
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterEnd)
                    )
                }

                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "And your email?",
                    textStyle = Font.h2()
                )
                VerticalSpacer()
                CustomText(text = "We use this to communicate important notices and updates to you.")
                VerticalSpacer()
                // Email and validity are stored before checkEnable runs, so the enable check sees
                // the values from this keystroke rather than the previous one.
                CustomEmailField(
                    value = email ?: "",
                    placeholder = "e.g. name@email.com",
                    onValueChange = { it, isValidEmail ->
                        viewModel.email.value = it
                        viewModel.isValidEmail.value = isValidEmail
                        viewModel.checkEnable()
                    }
                )
                VerticalSpacer()
                // The button is enabled only through isEnableNext, so any rule about a valid email
                // applies through that flag.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        val currentEmail = email
                        if (currentEmail != null) {
                            // The null check guards the pre-input state, when email is still null.
                            navigator?.navigate(
                                SignUpDOBScreenDestination(
                                    phoneNumber,
                                    name,
                                    currentEmail,
                                    isTourist,
                                    nationality
                                )
                            )
                        }
                    },
                    isEnabled = isEnableNext ?: false
                )
                VerticalSpacer()
            }
        }

    }
}

@Preview
@Composable
fun SignUpEmailScreenPreview() {
    // Empty strings and no navigator render the screen without navigation.
    SignUpEmailScreen(phoneNumber = "", name = "", isTourist = false)
}
