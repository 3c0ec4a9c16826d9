/*
 * Renders a screen for editing or deleting one car plate, backed by an EditCarPlateViewModel that
 * the factory seeds with the given plate number. All screen state sits in the view model's
 * LiveData fields, which are observed here as Compose state. The screen writes to those fields
 * directly for text input and dialog flags. It calls editCarPlate or deleteCarPlate, whose
 * callbacks get an Outcome: Success raises a dialog flag whose OK button navigates up, and Failure
 * shows an error dialog. Leaving with edits goes through a confirmation dialog first.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun EditCarPlateScreen(carPlateNumber: String, navigator: DestinationsNavigator? = null) {
    // The factory runs only when no view model exists yet for this owner, so recompositions get
    // the same instance and a new carPlateNumber argument does not reset it.
    val viewModel: EditCarPlateViewModel = viewModel(factory = EditCarPlateFactory(carPlateNumber))
    // Without an initial value, observeAsState yields null until the LiveData emits, which is why
    // the reads below fall back with orEmpty or ?: false.
    val carPlate by viewModel.carPlate.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val isSuccessDialog by viewModel.isSuccessDialog.observeAsState()
    val isFormEdited by viewModel.isFormEdited.observeAsState()
    val isProgressLossDialog by viewModel.isProgressLossDialog.observeAsState()
    val isConfirmDeleteDialog by viewModel.isConfirmDeleteDialog.observeAsState()
    val isSuccessDeleteDialog by viewModel.isSuccessDeleteDialog.observeAsState()
    val scrollState = rememberScrollState()

    // Because the back check compares isLoading to false, a null isLoading also keeps the user on
    // the screen when the form is unedited.
    Scaffold(
        topBar = {
            TopNavigationBar(
                "Edit Car Plate",
                onClickBack = {
                    // Ask before discarding unsaved edits; stay on screen while a request is running
                    if (isFormEdited == true) viewModel.isProgressLossDialog.value = true
                    else if (isLoading == false) navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(scrollState)
        ) {
            Column {
                Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    // Input is uppercased before it is stored, so typing "abc 123" stores "ABC
                    // 123". Every keystroke sets isFormEdited, even one that returns the text to
                    // its original value.
                    CustomTextField(
                        label = "Car Plate Number *",
                        value = carPlate.orEmpty(),
                        onValueChange = {
                            viewModel.carPlate.value = it.uppercase()
                            viewModel.isFormEdited.value = true
                        },
                        capitalization = KeyboardCapitalization.Characters
                    )

                    VerticalSpacer()

                    // The button is enabled only for a non-empty plate, and a null plate counts as
                    // disabled. isLoading drives the button's loading state.
                    PrimaryButton(
                        label = "SAVE",
                        isEnabled = carPlate?.isNotEmpty() ?: false,
                        isLoading = isLoading ?: false,
                        onClick = {
                            viewModel.editCarPlate { outcome ->
                                if (outcome is Outcome.Success) {
                                    // The analytics event is logged only on Success, before the
                                    // success dialog is raised.
                                    AnalyticsMe.logAccountCarPlateEdited()
                                    viewModel.isSuccessDialog.value = true
                                } else if (outcome is Outcome.Failure) {
                                    // An Outcome that is neither Success nor Failure gets no
                                    // handling in this callback.
                                    showErrorDialog(outcome.title, outcome.message)
                                }
                            }
                        }
                    )

                    VerticalSpacer(defaultDimensions.large)

                    // Tapping this row only raises the confirmation flag; the delete request waits
                    // for the Yes button in the confirm dialog below.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable {
                                viewModel.isConfirmDeleteDialog.value = true
                            }
                        ) {
                            CustomText("Delete this car plate")

                            HorizontalSpacer(defaultDimensions.extraSmall)

                            Icon(
                                iconResId = R.drawable.ic_trash,
                                tint = highlight
                            )
                        }
                    }
                }
            }
        }
    }

    // OK clears the flag and then navigates up; with a null navigator, as in the preview, it only
    // hides the dialog.
    CustomAlertDialog(
        isVisible = isSuccessDialog ?: false,
        title = "Success!",
        description = "Your car plate number has been successfully updated.",
        positiveText = "OK",
        onClickPositive = {
            viewModel.isSuccessDialog.value = false
            navigator?.navigateUp()
        }
    )

    // Yes leaves without saving. Cancel only hides the dialog, so the typed plate and the edited
    // flag stay as they were.
    CustomAlertDialog(
        isVisible = isProgressLossDialog ?: false,
        title = "Are you sure?",
        description = "If you leave without tapping ‘Save’, your edits will not be saved.",
        positiveText = "Yes",
        negativeText = "Cancel",
        onClickPositive = {
            viewModel.isProgressLossDialog.value = false
            navigator?.navigateUp()
        },
        onClickNegative = {
            viewModel.isProgressLossDialog.value = false
        }
    )

    // Yes hides this dialog before deleteCarPlate starts. The result is then handled the same way
    // as a save, with Success raising the delete-success flag and Failure showing the error
    // dialog.
    CustomAlertDialog(
        isVisible = isConfirmDeleteDialog ?: false,
        title = "Delete Car Plate",
        description = "Are you sure you want to delete this car plate?",
        positiveText = "Yes",
        negativeText = "Cancel",
        onClickPositive = {
            viewModel.isConfirmDeleteDialog.value = false

            viewModel.deleteCarPlate { outcome ->
                if (outcome is Outcome.Success) {
                    AnalyticsMe.logAccountCarPlateDeleted()
                    viewModel.isSuccessDeleteDialog.value = true
                } else if (outcome is Outcome.Failure) {
                    showErrorDialog(outcome.title, outcome.message)
                }
            }
        },
        onClickNegative = {
            viewModel.isConfirmDeleteDialog.value = false
        }
    )

    // Shown only after a successful delete; OK clears the flag and leaves the screen.
    CustomAlertDialog(
        isVisible = isSuccessDeleteDialog ?: false,
        title = "Success!",
        description = "Your car plate number has been successfully deleted.",
        positiveText = "OK",
        onClickPositive = {
            viewModel.isSuccessDeleteDialog.value = false
            navigator?.navigateUp()
        }
    )
}

@Preview
@Composable
fun EditCarPlateScreenPreview() {
    // The preview passes an empty plate and no navigator, so the Save button starts disabled and
    // every navigateUp call is skipped by the safe call.
    EditCarPlateScreen(carPlateNumber = "")
}
