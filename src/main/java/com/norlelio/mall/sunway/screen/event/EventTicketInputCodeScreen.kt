/*
 * Lets the user type a code for a reservation and submit it as an event attendance. The view model
 * is built by a factory that receives the reservation id, and it holds the typed code and a
 * loading flag as LiveData. The screen observes both and writes each edit straight back into the
 * code LiveData. Confirm calls createEventAttendance with a callback that either navigates up
 * twice or shows an error dialog.
 */
package com.norlelio.mall.sunway.screen.event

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
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun EventTicketInputCodeScreen(
    reservationId: Int,
    navigator: DestinationsNavigator? = null
) {

    val model: EventTicketInputCodeViewModel = viewModel(factory = EventTicketInputCodeFactory(reservationId))

    // observeAsState gives null until the LiveData holds a value, so the field falls back to an
    // empty string.
    val qrCode by model.qrCode.observeAsState()

    // A null loading flag is treated as false when it is passed to the button.
    val isLoading by model.isLoading.observeAsState()

    Scaffold(

        topBar = {
            TopNavigationBar(
                screenTitle = "Input Code",
                onClickBack = {navigator?.navigateUp()}
            )
        },
        containerColor = barley
    ) {contentPadding ->
        Column(
            modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer()

            CustomTextField(
                label = "Code *",
                value = qrCode ?: "",
                onValueChange = {
                    model.qrCode.value = it
                }
            )

            VerticalSpacer()

            // The button is enabled only when the code has at least one character, so an unset or
            // empty code gives length 0 and disables it.
            PrimaryButton(
                label = "CONFIRM",
                onClick = {
                    model.createEventAttendance {
                        when(it) {
                            is Outcome.Success -> {
                                // Leave this screen and the one beneath it
                                navigator?.navigateUp()
                                navigator?.navigateUp()
                            }
                            is Outcome.Failure -> {
                                // A Failure supplies its own title and message for the dialog, and
                                // the screen stays open so the code can be edited and resubmitted.
                                showErrorDialog(it.title, it.message)
                            }
                        }
                    }
                },
                isEnabled = (qrCode?.length ?: 0) > 0,
                isLoading = isLoading ?: false
            )

        }
    }
}

@Preview
@Composable
fun EventTicketInputCodeScreenPreview() {
    // With reservation id 0 and no navigator, back and success navigation do nothing here.
    EventTicketInputCodeScreen(reservationId = 0)
}
