/*
 * Renders the mobile-number login step: the phone field writes the number and its validity
 * straight into LoginMobileViewModel's LiveData, and the screen reads them back as Compose state.
 * Pressing Next asks the view model about the number. If checkIsMobileAvailable reports it
 * available, the not-found dialog opens; otherwise the screen continues to LoginPasswordScreen
 * with the number, and a Failure outcome shows an error dialog. The dialog's Sign Up choice leaves
 * this screen for sign-up and carries the typed number with it.
 */
package com.norlelio.mall.sunway.screen.login

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.LoginPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpMobileScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomPhoneTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun LoginMobileScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the typed
    // number and flags survive recomposition and configuration changes.
    val viewModel = viewModel<LoginMobileViewModel>()

    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // every use below falls back with ?: or compares with != true.
    val mobileNumber by viewModel.mobileNumber.observeAsState()
    val isValidMobileNumber by viewModel.isValidMobileNumber.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val isMobileNotFoundDialog by viewModel.isMobileNotFoundDialog.observeAsState()

    // Back is disabled only while isLoading is exactly true; null counts as not loading.
    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = "", onClickBack = { navigator?.navigateUp() }, isEnableBack = isLoading != true
        )
    }, containerColor = barley, content = { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(height = defaultDimensions.small)
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomText(
                    text = "Sunway Malls", textStyle = Font.h2()
                )

                VerticalSpacer(height = defaultDimensions.extraSmall)

                CustomText(
                    text = "Log into your Sunway Malls account with your mobile number"
                )

                VerticalSpacer()

                // Each edit pushes both the raw text and the field's own validity verdict into the
                // view model, and the Next button's enabled state follows that verdict.
                CustomPhoneTextField(
                    label = "Mobile Number *",
                    value = mobileNumber ?: "",
                    placeholder = "e.g. 0123456789",
                    enabled = isLoading != true,
                    onValueChange = { newValue, isValid ->
                        viewModel.mobileNumber.value = newValue
                        viewModel.isValidMobileNumber.value = isValid
                    },
                )

                VerticalSpacer()

                PrimaryButton(
                    label = "Next", onClick = {
                        viewModel.checkIsMobileAvailable { outcome, isAvailable ->
                            if (outcome is Outcome.Success) {
                                // An available number is handled here as unregistered and raises
                                // the not-found dialog, while false continues to the password
                                // step.
                                if (isAvailable) {

                                    viewModel.isMobileNotFoundDialog.value = true

                                } else {
                                    // Uses the number observed at the last recomposition; if it is
                                    // null, nothing navigates.
                                    mobileNumber?.let { it ->

                                        navigator?.navigate(
                                            LoginPasswordScreenDestination(
                                                mobileNumber = it
                                            )
                                        )
                                    }

                                }
                            } else if (outcome is Outcome.Failure) {
                                // Failure carries its own title and message for the error dialog;
                                // any other Outcome type falls through with no feedback.
                                showErrorDialog(
                                    outcome.title, outcome.message
                                )

                            }
                        }

                    }, isEnabled = isValidMobileNumber ?: false, isLoading = isLoading ?: false
                )

                VerticalSpacer()

            }

        }
    })

    // Declared after the Scaffold, so it is drawn above it. Visibility depends only on
    // isMobileNotFoundDialog, so each button resets that flag or the dialog stays shown. Sign Up
    // calls navigateUp before navigate so the sign-up screen replaces this one on the back stack.
    // An empty string is passed when no number was observed.
    CustomAlertDialog(
        isVisible = isMobileNotFoundDialog ?: false,
        title = "Phone number not found",
        description = "Please use another number or try signing up instead.",
        positiveText = "Sign Up",
        negativeText = "Cancel",
        onClickPositive = {
            viewModel.isMobileNotFoundDialog.value = false
            navigator?.navigateUp()

            navigator?.navigate(
                SignUpMobileScreenDestination(
                    preEnteredMobileNumber = mobileNumber ?: ""
                )
            )
        },
        onClickNegative = {
            viewModel.isMobileNotFoundDialog.value = false
        })
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
fun LoginMobileScreenPreview() {

    // With navigator left null, every navigator?. call is a no-op, so the preview renders without
    // navigation wiring.
    LoginMobileScreen()
}
