/*
 * Shows a password-change form whose values and flags all live in LiveData on a
 * ResetPasswordViewModel, observed here as Compose state. Each field writes its text straight into
 * the view model and then calls checkEnable. The Next button's enabled state and the two field
 * error flags are read back from the view model. Tapping Next calls changePassword with a callback
 * that either logs an analytics event and raises the success dialog, or shows an error dialog.
 * Both dialogs are driven by view-model flags, so closing one means writing false back to its
 * flag.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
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

@Composable
@Destination
fun ResetPasswordScreen(navigator: DestinationsNavigator? = null) {
    // viewModel() ties the instance to the current ViewModelStoreOwner, so the typed passwords and
    // flags survive recomposition rather than being recreated on every frame.
    val vm: ResetPasswordViewModel = viewModel()

    // observeAsState gives null until each LiveData holds a value, which is why every use below
    // falls back with ?: to an empty string, true or false.
    val oldPassword by vm.oldPassword.observeAsState()
    val newPassword by vm.newPassword.observeAsState()
    val retypeNewPassword by vm.retypeNewPassword.observeAsState()
    val isEnableNext by vm.isEnableNext.observeAsState()
    val isLoading by vm.isLoading.observeAsState()
    val isPasswordChangedDialog by vm.isPasswordChangedDialog.observeAsState()
    val isProgressLossDialog by vm.isProgressLossDialog.observeAsState()
    val isFormEdited by vm.isFormEdited.observeAsState()
    val isPasswordNotMatchError by vm.isPasswordNotMatchError.observeAsState()
    val isPasswordMinError by vm.isPasswordMinError.observeAsState()
    val scrollState = rememberScrollState()

    // Keyed on Unit, so the view event fires once when the screen enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        AnalyticsMe.logAccountChangePasswordViewed()
    }

    // Back is disabled while isLoading is true, and enabled when it is false or still null, so a
    // request in flight cannot be abandoned from the top bar.
    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = "Reset Password",
            onClickBack = {
                // Ask for confirmation before discarding unsaved edits
                if (isFormEdited == true) {
                    vm.isProgressLossDialog.value = true
                } else {
                    navigator?.navigateUp()
                }
            },
            isEnableBack = isLoading?.not() ?: true
        )
    }, containerColor = barley) {
        // Only the top inset from the Scaffold padding is applied, keeping the form below the
        // navigation bar; the column scrolls so the fields stay reachable on short screens or with
        // the keyboard open.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer()
            CustomText("Your new password should contain minimum of 8 characters.")
            VerticalSpacer()
            // Every field uses the same isLoading?.not() ?: true rule as the back button, locking
            // input while changePassword is running.
            CustomPasswordField(
                label = "Old Password *",
                value = oldPassword ?: "",
                placeholder = "",
                onValueChange = {
                    vm.oldPassword.value = it
                    vm.checkEnable()
                },
                enabled = isLoading?.not() ?: true,
                isFocused = true
            )
            VerticalSpacer()
            CustomPasswordField(
                label = "New Password *",
                value = newPassword ?: "",
                placeholder = "",
                onValueChange = {
                    vm.newPassword.value = it
                    vm.checkEnable()
                },
                enabled = isLoading?.not() ?: true,
                isError = isPasswordMinError ?: false,
                errorMessage = "Minimum 8 characters. Please check."
            )
            VerticalSpacer()
            CustomPasswordField(
                label = "Retype New Password *",
                value = retypeNewPassword ?: "",
                placeholder = "",
                onValueChange = {
                    vm.retypeNewPassword.value = it
                    vm.checkEnable()
                },
                enabled = isLoading?.not() ?: true,
                isError = isPasswordNotMatchError ?: false,
                errorMessage = "Passwords do not match. Please check."
            )
            VerticalSpacer()
            // The callback acts only on Success and Failure; any other Outcome leaves the screen
            // unchanged. The button's spinner and enabled state both come from view-model
            // LiveData, not local state.
            PrimaryButton(
                label = "Next",
                onClick = {
                    vm.changePassword { outcome ->
                        if (outcome is Outcome.Success) {
                            AnalyticsMe.logAccountChangePasswordEdited()
                            vm.isPasswordChangedDialog.value = true
                        }else if(outcome is Outcome.Failure){
                            showErrorDialog(outcome.title, outcome.message)
                        }
                    }
                },
                isEnabled = isEnableNext ?: false,
                isLoading = isLoading ?: false
            )

            VerticalSpacer()
        }
    }

    // The success flag is cleared before navigateUp, so the dialog is not left showing if
    // navigation does nothing, as with a null navigator.
    CustomAlertDialog(
        isVisible = isPasswordChangedDialog ?: false,
        title = "Success",
        description = "Your password has been updated successfully.",
        positiveText = "OK",
        onClickPositive = {
            vm.isPasswordChangedDialog.value = false
            navigator?.navigateUp()
        },
    )

    // Shown only through the back handler when isFormEdited is true. Yes clears the flag and
    // leaves, while Cancel only clears the flag and keeps the user's edits.
    CustomAlertDialog(
        isVisible = isProgressLossDialog ?: false,
        title = "Are you sure?",
        description = "If you leave without tapping ‘Save’, your edits will not be saved.",
        positiveText = "Yes",
        negativeText = "Cancel",
        onClickPositive = {
            vm.isProgressLossDialog.value = false
            navigator?.navigateUp()
        },
        onClickNegative = {
            vm.isProgressLossDialog.value = false
        }
    )
}

@Preview
@Composable
fun ResetPasswordScreenPreview() {
    // Called with the default null navigator, so in the preview every navigateUp call is skipped
    // by the safe call.
    ResetPasswordScreen()
}
