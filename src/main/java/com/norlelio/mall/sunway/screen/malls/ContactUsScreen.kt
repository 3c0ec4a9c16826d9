/*
 * Shows a contact form whose field values, mall and subject choices, loading flag and submit
 * enablement are read from LiveData on a ContactUsViewModel, and each edit goes straight back to
 * the matching model handler. Tapping the mall or subject field clears focus and sets a local flag
 * that fades in a full-screen picker drawn over the form. Pressing submit calls createSubmitForm.
 * A success fills local dialog text and sets the model's success flag; a failure writes
 * Repository's shared error-dialog state. Confirming the success dialog clears that flag and
 * navigates up.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.formattedText
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomOptionsField
import com.norlelio.mall.sunway.ui.component.CustomPhoneTextField
import com.norlelio.mall.sunway.ui.component.CustomTextAreaField
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Destination
@Composable
fun ContactUsScreen(
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() ties the model to the current ViewModelStoreOwner, so the form's values outlive
    // recomposition and configuration changes while this screen stays on the back stack.
    val model: ContactUsViewModel = viewModel()
    // observeAsState without an initial value yields null until the LiveData first emits, which is
    // why every field below falls back to an empty string.
    val name by model.name.observeAsState()
    val email by model.email.observeAsState()
    val contactNumber by model.contactNumber.observeAsState()
    // These three are kept as State objects rather than delegated values because they are handed
    // whole to the picker content, which reads them itself.
    val malls = model.malls.observeAsState()
    val selectedMall = model.selectedMall.observeAsState()
    val selectedSubject = model.selectedSubject.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val isEnableSubmit by model.isEnableSubmit.observeAsState()
    val isSuccessDialog by model.isSuccessDialog.observeAsState()
    val message by model.message.observeAsState()
    // Picker visibility and success-dialog text are UI-only state kept in remember, not in the
    // model, so they start over whenever this composable re-enters composition.
    val isSelectMallDialog = remember { mutableStateOf(false) }
    val isSelectSubjectDialog = remember { mutableStateOf(false) }
    // Both strings stay empty until createSubmitForm's success branch fills them, and it does so
    // before setting isSuccessDialog, so the dialog never opens with blank text.
    val successDialogTitle = remember { mutableStateOf("") }
    val successDialogMessage = remember { mutableStateOf("") }
    val scroll = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // The form column applies only the top inset of innerPadding. imePadding sits after
    // verticalScroll, so the keyboard height becomes padding inside the scrolled content and the
    // lower fields can still be scrolled above the keyboard.
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Contact Us",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                    )
                    .padding(horizontal = defaultDimensions.medium)
                    .verticalScroll(state = scroll)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalSpacer(height = defaultDimensions.small)
                CustomTextField(
                    label = "Name *",
                    value = name ?: "",
                    placeholder = "e.g. Jane Doe",
                    onValueChange = model::onNameChange,
                )
                VerticalSpacer()
                CustomTextField(
                    label = "Email *",
                    value = email ?: "",
                    placeholder = "e.g. yourname@email.com",
                    keyboardType = KeyboardType.Email,
                    onValueChange = model::onEmailChange,
                )
                VerticalSpacer()
                CustomPhoneTextField(
                    label = "Contact Number *",
                    value = contactNumber ?: "",
                    onValueChange = model::onContactNumberChange,
                )
                VerticalSpacer()
                // The selection is null until a mall is picked, so the placeholder shows. Unlike
                // the other fields, this label has no asterisk.
                CustomOptionsField(
                    label = "Select Relevant Mall",
                    selectedOptionValue = selectedMall.value?.title,
                    placeholder = "Select a mall",
                    onClick = fun() {
                        // Focus is dropped first so the text field being edited does not stay
                        // focused behind the picker that is about to cover it.
                        focusManager.clearFocus()
                        isSelectMallDialog.value = true
                    },
                )
                VerticalSpacer()
                CustomOptionsField(
                    label = "Subject *",
                    selectedOptionValue = selectedSubject.value?.formattedText(),
                    placeholder = "Select a subject",
                    onClick = fun() {
                        focusManager.clearFocus()
                        isSelectSubjectDialog.value = true
                    },
                )
                VerticalSpacer()
                CustomTextAreaField(
                    label = "Your Message *",
                    value = message ?: "",
                    placeholder = "Please type your message here.",
                    onValueChange = model::onMessageChange,
                )
                VerticalSpacer()
                // Both flags are null before the model first emits and count as false, so the
                // button starts disabled and without a spinner.
                PrimaryButton(
                    label = "SUBMIT",
                    onClick = fun() {
                        createSubmitForm(
                            model = model,
                            successDialogTitle = successDialogTitle,
                            successDialogMessage = successDialogMessage,
                        )
                    },
                    isEnabled = isEnableSubmit ?: false,
                    isLoading = isLoading ?: false,
                )
                VerticalSpacer()
            }
        },
    )
    // Each picker is composed after the Scaffold, so it draws over the form, fading in and out
    // over 300 ms. ContactUsScaffoldContent returns a lambda that is then called with the padding.
    AnimatedVisibility(
        visible = isSelectMallDialog.value,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)),
    ) {
        // The picker content applies only the top inset of the content padding, so its list sits
        // under the top bar.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    screenTitle = "Select Relevant Mall",
                    onClickBack = { isSelectMallDialog.value = false }
                )
            },
            containerColor = barley,
            content = { values ->
                ContactUsScaffoldContent(
                    malls = malls,
                    viewModel = model,
                    isSelectMallDialog = isSelectMallDialog,
                    selectedMall = selectedMall,
                )(values)
            },
        )
    }
    // The subject picker gets its back action from ContactUsSubjectDialogDismiss and passes the
    // padding straight into ContactUsLazyContent.
    AnimatedVisibility(
        visible = isSelectSubjectDialog.value,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)),
    ) {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    screenTitle = "Subject",
                    onClickBack = ContactUsSubjectDialogDismiss(isSelectSubjectDialog)
                )
            },
            containerColor = barley,
            content = { values ->
                ContactUsLazyContent(
                    viewModel = model,
                    paddingValues = values,
                    isSelectSubjectDialog = isSelectSubjectDialog,
                    selectedSubject = selectedSubject,
                )
            },
        )
    }
    // The dialog shows only when the flag is exactly true; a null value before the first emission
    // keeps it hidden.
    CustomAlertDialog(
        isVisible = isSuccessDialog == true,
        title = successDialogTitle.value,
        description = successDialogMessage.value,
        positiveText = "OK",
        onClickPositive = fun() {
            // The flag is cleared even when navigator is null, as in the preview, so the dialog
            // still closes while navigateUp is skipped.
            model.isSuccessDialog.value = false
            navigator?.navigateUp()
        },
    )
}

// Submits the form; success fills the local dialog, failure goes to the global error dialog.
private fun createSubmitForm(
    model: ContactUsViewModel,
    successDialogTitle: MutableState<String>,
    successDialogMessage: MutableState<String>,
) {
    // The result comes back through the callback and not as a return value, so this function only
    // wires outcomes to dialog state.
    model.createContactUsForm(
        callback = fun(outcome: Outcome) {
            if (outcome is Outcome.Success) {
                // A missing title or message is shown as "---" so the dialog never shows an empty
                // line.
                successDialogTitle.value = outcome.title ?: "---"
                successDialogMessage.value = outcome.message ?: "---"
                model.isSuccessDialog.value = true
            } else if (outcome is Outcome.Failure) {
                // Title and message are written before isErrorDialogShown, so whatever watches
                // that flag reads filled text. An outcome that is neither Success nor Failure
                // matches no branch and is ignored.
                Repository.errorDialogTitle.value = outcome.title
                Repository.errorDialogMessage.value = outcome.message
                Repository.isErrorDialogShown.value = true
            }
        }
    )
}

/**
 * The preview passes no navigator, so the back button and the dialog's OK do not navigate
 * anywhere.
 */
@Preview
@Composable
fun ContactUsScreenPreview() {
    ContactUsScreen()
}
