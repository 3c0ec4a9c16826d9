/*
 * Shows the final step of a password reset, where the user enters and retypes a new password, and
 * sends it with the phone number and token passed in as arguments. Each field writes straight into
 * the view model's LiveData and then calls checkEnable. The screen renders whatever enable,
 * loading and error flags the view model publishes. Next calls resetPassword with a callback. A
 * success opens a confirmation dialog whose OK button pops back and opens the password login
 * screen, while a failure shows an error dialog.
 */
package com.norlelio.mall.sunway.screen.login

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
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomPasswordField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * phoneNumber and token are only forwarded to resetPassword, and phoneNumber also to the login
 * destination. navigator defaults to null so the preview can call this without navigation.
 */
@Destination
@Composable
fun ForgotPasswordNewPasswordScreen(
    phoneNumber : String,
    token : String,
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so typed text and
    // flags persist across recompositions.
    val viewModel: ForgotPasswordNewPasswordViewModel = viewModel()

    // observeAsState yields null until the LiveData holds a value, which is why every use below
    // falls back with ?: to an empty string or false.
    val newPassword by viewModel.newPassword.observeAsState()
    val confirmNewPassword by viewModel.confirmNewPassword.observeAsState()

    val isEnableNext by viewModel.isEnableNext.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()

    // Keeping dialog visibility in the view model means the success dialog persists across
    // recompositions until OK clears it.
    val isSuccessDialog by viewModel.isSuccessDialog.observeAsState()

    // Both error flags are only read here and are never computed by the screen.
    val isPasswordNotMatchError by viewModel.isPasswordNotMatchError.observeAsState()
    val isPasswordMinError by viewModel.isPasswordMinError.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar("Forgot Password", onClickBack = {
                navigator?.navigateUp()
            })
        },
        containerColor = barley,
    ) { values ->

        Column(
            Modifier.padding(top = values.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer()
                CustomText("Your new password should contain minimum of 8 characters.")
                VerticalSpacer()
                // The new value is stored before checkEnable runs, so the check sees the text just
                // typed.
                CustomPasswordField(
                    label = "New Password *",
                    value = newPassword ?: "",
                    placeholder = "",
                    onValueChange = {
                        viewModel.newPassword.value = it
                        viewModel.checkEnable()
                    },
                    isError = isPasswordMinError ?: false,
                    errorMessage = "Minimum 8 characters. Please check."
                )
                VerticalSpacer()
                // Follows the same store-then-checkEnable order as the first field, so editing
                // either field re-evaluates the state.
                CustomPasswordField(
                    label = "Retype New Password *",
                    value = confirmNewPassword ?: "",
                    placeholder = "",
                    onValueChange = {
                        viewModel.confirmNewPassword.value = it
                        viewModel.checkEnable()
                    },
                    isError = isPasswordNotMatchError ?: false,
                    errorMessage = "Passwords do not match. Please check."
                )
                VerticalSpacer()
                // The callback branches on the Outcome type, and any outcome other than Success or
                // Failure leaves the screen unchanged.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        viewModel.resetPassword(
                            token = token,
                            phoneNumber = phoneNumber,
                        ) { outcome ->
                            if (outcome is Outcome.Success){
                                // Success only raises the dialog flag, so navigation waits until
                                // the user presses OK.
                                viewModel.isSuccessDialog.value = true
                            }
                            else  if (outcome is Outcome.Failure){
                                // The title and message come from the Failure outcome itself.
                                showErrorDialog(title = outcome.title, message = outcome.message)
                            }
                        }
                    },
                    isEnabled = isEnableNext ?: false,
                    isLoading = isLoading ?: false
                )
                VerticalSpacer()
            }
        }
    }

    // On OK, the flag is cleared first so the dialog hides, then four navigateUp calls each pop
    // one entry before the login screen opens with the phone number. With a null navigator, every
    // call is skipped.
    CustomAlertDialog(
        isVisible = isSuccessDialog ?: false,
        title = "Password reset successful",
        description = "Please login again with your new password.",
        positiveText = "OK",
        onClickPositive = {
            viewModel.isSuccessDialog.value = false
            navigator?.navigateUp()
            navigator?.navigateUp()
            navigator?.navigateUp()
            navigator?.navigateUp()
            navigator?.navigate(LoginPasswordScreenDestination(phoneNumber))
        }
    )
}

@Preview
@Composable
fun ForgotPasswordNewPasswordScreenPreview() {
    // Empty strings and the default null navigator make all navigation calls no-ops.
    ForgotPasswordNewPasswordScreen("","")
}
