/*
 * Lets the user delete their account. State comes from DeleteAccountViewModel as LiveData
 * (keyword, enabled flag, loading flag and two dialog flags), and user actions are written back
 * into that model. Typing stores the text and calls checkEnable. The button only opens a
 * confirmation dialog, and confirming calls deleteAccount. Success opens a second dialog whose OK
 * logs out and navigates up twice; failure shows an error dialog. While loading, back navigation
 * and text entry are disabled.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.danger
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun DeleteAccountScreen(
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() scopes the model to the nearest ViewModelStoreOwner, so its state survives
    // recomposition and configuration changes.
    val model: DeleteAccountViewModel = viewModel()
    // observeAsState yields null until the LiveData holds a value, which is why every use below
    // falls back with ?: or compares against true.
    val deleteKeyword by model.deleteKeyword.observeAsState()
    val isEnableDelete by model.isEnableDelete.observeAsState()

    val isLoading by model.isLoading.observeAsState()

    // Dialog visibility lives in model flags rather than local remembered state, so the callbacks
    // below open and close dialogs by writing to the model.
    val isDeleteAccountDialog by model.isDeleteAccountDialog.observeAsState()
    val isAccountDeletedDialog by model.isAccountDeletedDialog.observeAsState()

    // Remembered so the scroll position persists across recompositions.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            TopNavigationBar(
                "Delete Account",
                onClickBack = { navigator?.navigateUp() },
                isEnableBack = isLoading != true
            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            Modifier.padding(top = innerPadding.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            VerticalSpacer()

            CustomText(
                "Delete my Brightfield Centre account",
                textStyle = Font.body2(true)
            )

            VerticalSpacer()

            CustomText(
                "Warning: When you delete your account, all of your identifiable information will be removed. You will also lose all points nad rewards that you’ve accumulated so far. This deletion will not be reversible."
            )

            VerticalSpacer()

            CustomText(
                "If you would still like to proceed, please type “delete” in the text box below: "
            )

            VerticalSpacer()

            // The model's value is written before checkEnable is called, so checkEnable runs after
            // the new text is already in the model.
            CustomTextField(
                value = deleteKeyword ?: "",
                onValueChange = {
                    model.deleteKeyword.value = it
                    model.checkEnable()
                },
                enabled = isLoading != true
            )

            VerticalSpacer()

            // The button never deletes directly; it only raises the confirmation flag. It stays
            // disabled while isEnableDelete is null or false.
            PrimaryButton(
                "Delete Account",
                onClick = { model.isDeleteAccountDialog.value = true },
                isLoading = isLoading ?: false,
                isEnabled = isEnableDelete ?: false
            )

            VerticalSpacer()

        }
    }

    // The confirmation flag is cleared before deleteAccount starts, so the dialog closes as soon
    // as the request is made.
    CustomAlertDialog(
        isDeleteAccountDialog ?: false,
        "Delete account?",
        "Are you sure you want to delete your account forever? This action cannot be reversed.",
        "Delete",
        "Cancel",
        onClickPositive = {
            model.isDeleteAccountDialog.value = false
            model.deleteAccount {
                // Only Success and Failure are handled; any other Outcome leaves the screen
                // unchanged.
                if (it is Outcome.Success) {
                    model.isAccountDeletedDialog.value = true
                } else if (it is Outcome.Failure) {
                    showErrorDialog(it.title, it.message)
                }
            }
        },
        onClickNegative = {
            model.isDeleteAccountDialog.value = false
        },
        positiveTextColor = danger,
        negativeTextColor = cocoa
    )

    // This dialog has no negative button, so OK is its only exit, and it logs out before leaving.
    CustomAlertDialog(
        isAccountDeletedDialog ?: false,
        "Account deleted",
        "Your account has been successfully deleted.",
        "OK",
        onClickPositive = {
            model.logout()
            // Leave this screen and the profile screen beneath it
            navigator?.navigateUp()
            navigator?.navigateUp()
        }
    )

}

@Preview
@Composable
fun DeleteAccountScreenPreview() {
    // Called with no navigator, so every navigateUp above is skipped by the safe calls.
    DeleteAccountScreen()
}
