/*
 * Shows the sign-up step where the user enters a mobile number, keeping the number, its validity
 * and a loading flag in LiveData on SignUpMobileViewModel and reading them as Compose state.
 * Pressing Next runs the calls in a fixed order: first a check that the number is not already
 * registered, then a request for an OTP, and only then navigation to the OTP screen with that
 * number. The isLoading flag is set before the first call and is cleared on the availability
 * failure and "taken" paths and when the OTP call returns. While it is true, the back arrow and
 * the phone field are disabled and the button shows its loading state.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.SignUpOTPScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomPhoneTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.isNumberValid
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Both parameters are optional: a pre-entered number pre-fills and validates the field, and a null
 * navigator turns back and forward navigation into no-ops, which lets the preview render.
 */
@RootNavGraph
@Destination
@Composable
fun SignUpMobileScreen(
    preEnteredMobileNumber: String? = null,
    navigator: DestinationsNavigator? = null,
) {

    val viewModel: SignUpMobileViewModel = viewModel()
    // observeAsState yields null until the LiveData holds a value, which is why the checks below
    // use "!= true" and "== true" instead of plain booleans.
    val mobileNumber by viewModel.mobileNumber.observeAsState()
    val isValidMobileNumber by viewModel.isValidMobileNumber.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()

    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition. It writes the passed-in number and its validity, judged against the network
    // country code, straight into the view model.
    LaunchedEffect(key1 = Unit) {
        if (preEnteredMobileNumber != null) {
            viewModel.mobileNumber.value = preEnteredMobileNumber
            viewModel.isValidMobileNumber.value = isNumberValid(preEnteredMobileNumber, networkCountryIso)
        }
    }
    Scaffold(
        topBar = {
            TopNavigationBar(
                "",
                onClickBack = { navigator?.navigateUp() },
                isEnableBack = isLoading != true
            )
        },
        containerColor = barley,
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier.padding(
                top = scaffoldPadding.calculateTopPadding()
            ),
        ) {
            VerticalSpacer(defaultDimensions.small)

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {

                CustomText(
                    text = "Northwind Plaza",
                    textStyle = Font.h2()
                )

                VerticalSpacer()
                CustomText(
                    text = "Please sign up with your mobile number",
                )

                VerticalSpacer()
                // Each edit stores both the text and the validity reported by the field, so the
                // Next button's enabled state always follows the latest input.
                CustomPhoneTextField(
                    label = "Mobile Number (Any country) *",
                    value = mobileNumber ?: "",
                    onValueChange = { value, isValid ->
                        viewModel.mobileNumber.value = value
                        viewModel.isValidMobileNumber.value = isValid
                    },
                    enabled = isLoading != true,
                )
                VerticalSpacer()

                // isLoading is raised before the asynchronous check starts, so the field, the back
                // arrow and this button are locked until one of the callback branches lowers it
                // again.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        viewModel.isLoading.value = true

                        viewModel.checkIsMobileAvailable { outcome, isAvailable ->
                            if (outcome is Outcome.Success) {
                                if (isAvailable) {
                                    // The current number is copied into a local so the null check
                                    // smart-casts it and the same value is passed to the OTP
                                    // destination.
                                    val mobNo = mobileNumber
                                    if (mobNo != null) {
                                        // The OTP request runs only after the availability check
                                        // has succeeded and reported the number as free.
                                        viewModel.getOTP { otpOutcome ->
                                            viewModel.isLoading.value = false
                                            if (otpOutcome is Outcome.Success) {
                                                viewModel.isLoading.value = false
                                                // The entered number is passed as the phoneNumber
                                                // argument to the OTP screen.
                                                navigator?.navigate(SignUpOTPScreenDestination(phoneNumber = mobNo))
                                            } else if (otpOutcome is Outcome.Failure) {
                                                showErrorDialog(
                                                    otpOutcome.title,
                                                    otpOutcome.message
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The check succeeded but the number is already registered, so
                                    // loading ends and a dialog with an "OK" button is shown.
                                    viewModel.isLoading.value = false
                                    showErrorDialog(
                                        "Number Already In Used",
                                        "This mobile number has already been registered. Please try another number or try logging in instead.",
                                        "OK"
                                    )
                                }
                            } else if (outcome is Outcome.Failure) {
                                // The availability check itself failed, so the title and message
                                // carried by the Failure outcome are shown.
                                viewModel.isLoading.value = false
                                showErrorDialog(
                                    outcome.title,
                                    outcome.message,
                                )
                            }
                        }


                    },
                    isEnabled = isValidMobileNumber == true,
                    isLoading = isLoading == true
                )

                VerticalSpacer()

            }

        }
    }
}

@Preview()
@Composable
fun SignUpMobileScreenPreview() {
    // Called with its defaults, so there is no pre-entered number and no navigator.
    SignUpMobileScreen()
}
