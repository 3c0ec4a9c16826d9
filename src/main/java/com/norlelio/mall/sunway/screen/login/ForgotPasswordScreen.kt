/*
 * Renders a forgot-password screen where the user enters a mobile number, then checks that number
 * in two steps before moving on to OTP entry. Each field edit writes the number and its validity
 * flag straight into the view model's live data, and the screen observes them back as state.
 * Pressing Next first asks the view model whether the number is available. Only a number that is
 * not available, meaning it is registered, goes on to an OTP request. A successful request raises
 * a dialog flag, and confirming that dialog clears the flag and navigates to the OTP screen with
 * the entered number.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordOTPScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomPhoneTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@Destination
fun ForgotPasswordScreen(
    mobile: String,
    navigator: DestinationsNavigator? = null,
) {
    // The factory hands the incoming mobile to the view model only when it is first created. Later
    // recompositions in the same owner get the existing instance back.
    val model = viewModel<ForgotPasswordViewModel>(factory = ForgotPasswordFactory(mobile))

    // Observed values are null until the live data first emits. The code below treats null as an
    // empty number, a disabled button, no spinner and a hidden dialog.
    val mobileNumber by model.mobileNumber.observeAsState()
    val isValidMobile by model.isValidMobileNumber.observeAsState()
    val isLoading by model.isLoading.observeAsState()

    val isOTPSentDialog by model.isOTPSentDialog.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Forgot Password",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) { padding ->
        Column(
            modifier = Modifier.padding(top = padding.calculateTopPadding())
        ) {
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                VerticalSpacer()
                CustomText("Forgot your password? Just follow the next steps here to reset your password.")
                VerticalSpacer()
                // The field reports the number and its validity together, and both are stored. The
                // Next button's enabled state therefore follows the field's own validation, and a
                // null or false flag keeps it disabled.
                CustomPhoneTextField(
                    label = "Enter Mobile Number",
                    value = mobileNumber ?: "",
                    onValueChange = { mobileNumber, isValidMobileNumber ->
                        model.mobileNumber.value = mobileNumber
                        model.isValidMobileNumber.value = isValidMobileNumber
                    },
                )
                VerticalSpacer()

                PrimaryButton(
                    label = "Next",
                    onClick = {
                        model.checkIsMobileAvailable { outcome, availability ->
                            when (outcome) {
                                is Outcome.Success -> {
                                    // An available number is one that is not registered yet
                                    if (availability) {
                                        // An available number has no account behind it, so an
                                        // error is shown and no OTP is requested.
                                        showErrorDialog(
                                            title = "Phone number not found",
                                            message = "This number is not registered with us. Please check again and retry.",
                                            positiveText = "OK"
                                        )
                                    } else {
                                        // The OTP request is nested inside the availability
                                        // callback. It runs only after that check succeeds with an
                                        // unavailable number, so the two calls never overlap.
                                        model.getOTP { outcome2 ->
                                            when (outcome2) {
                                                is Outcome.Success -> {
                                                    // Success does not navigate directly. It only raises
                                                    // the flag that makes the confirmation dialog below
                                                    // visible.
                                                    model.isOTPSentDialog.value = true
                                                }
                                                is Outcome.Failure -> {
                                                    showErrorDialog(
                                                        outcome2.title,
                                                        outcome2.message
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                is Outcome.Failure -> {
                                    showErrorDialog(outcome.title, outcome.message)
                                }
                            }
                        }
                    },
                    isEnabled = isValidMobile == true,
                    isLoading = isLoading == true
                )
                VerticalSpacer()
            }
        }
    }

    // The dialog sits outside the Scaffold and is driven entirely by the flag. The number is
    // parsed with the network country ISO and shown in RFC 3966 form. The flag is cleared before
    // navigating so the dialog does not reappear when this screen is shown again.
    CustomAlertDialog(
        title = "Please check your messages",
        description = "An OTP has been sent to ${mobileNumber?.let { phoneNumber(it, networkCountryIso) }?.formatNumberRFC3966()}. " +
                "Please follow the instructions there.",
        positiveText = "OK",
        isVisible = isOTPSentDialog == true,
        onClickPositive = {
            model.isOTPSentDialog.value = false
            navigator?.navigate(ForgotPasswordOTPScreenDestination(phoneNumber = mobileNumber ?: ""))
        }
    )

}

@Preview(showBackground = true)
@Composable
fun ForgotPasswordScreenPreview() {
    // With an empty mobile and no navigator, the back and navigation calls in the preview do
    // nothing.
    ForgotPasswordScreen("")
}
