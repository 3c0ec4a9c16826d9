/*
 * Lets the user type a car plate number and submit it through AddCarPlateViewModel, which holds
 * the plate text and the loading and success-dialog flags as LiveData that the screen observes.
 * Each edit writes the uppercased text back into the model, and the ADD button calls addCarPlate
 * with a callback. On success it logs analytics and raises the success flag; on failure it shows
 * an error dialog. Confirming the success dialog clears the flag, then navigates up.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun AddCarPlateScreen(navigator: DestinationsNavigator? = null) {
    val model: AddCarPlateViewModel = viewModel()
    // observeAsState gives null until the LiveData holds a value, which is why each use below
    // falls back with the elvis operator.
    val carPlate by model.carPlate.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val isSuccessDialog by model.isSuccessDialog.observeAsState()
    val scrollState = rememberScrollState()
    Scaffold(topBar = {
        TopNavigationBar(screenTitle = "Add Car Plate", onClickBack = {
            navigator?.navigateUp()
        })
    }, containerColor = barley) {
        // Only the Scaffold's top padding is applied, so content starts below the top bar.
        Column(modifier = Modifier.padding(top = it.calculateTopPadding()).verticalScroll(scrollState)) {
            Column {
                Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    CustomTextField(label = "Car Plate Number *",
                        value = carPlate ?: "",
                        onValueChange = {
                            model.carPlate.value = it.uppercase()
                        },
                        capitalization = KeyboardCapitalization.Characters)
                    VerticalSpacer()

                    // The elvis operator binds tighter than >, so this reads (length ?: 0) > 0:
                    // null or "" gives 0 and disables the button, while "ABC" gives 3 and enables
                    // it.
                    val isEnabled = carPlate?.length ?: 0 > 0
                    PrimaryButton(label = "ADD", onClick = {
                        model.addCarPlate {
                            // Any outcome that is neither Success nor Failure is ignored.
                            if (it is Outcome.Success) {
                                AnalyticsMe.logAccountCarPlateSubmitted()
                                model.isSuccessDialog.value = true
                            } else if (it is Outcome.Failure) {
                                showErrorDialog(title = it.title, message = it.message)
                            }
                        }
                    }, isEnabled = isEnabled, isLoading = isLoading ?: false)
                }
            }
        }
    }
    // The flag is cleared before navigating up so the dialog is not shown again.
    CustomAlertDialog(isVisible = isSuccessDialog ?: false,
        title = "Success!",
        description = "Your car plate number has been successfully updated.",
        positiveText = "OK",
        onClickPositive = {
            model.isSuccessDialog.value = false
            navigator?.navigateUp()
        })
}

@Composable
fun AddCarPlateScreenPreview() {
    // With no navigator passed, the back and OK actions do nothing in the preview.
    AddCarPlateScreen()
}
