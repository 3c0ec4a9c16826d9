/*
 * Renders the amenity booking form. It takes the amenity from the navigation args and observes the
 * view model's LiveData (mall, date, time, enable flag, loading flag and dialog flag) as Compose
 * state, so each change recomposes the screen. The date and time pickers write into the view model
 * and then call checkEnable, whose result drives the button's enabled state. The button only
 * raises a confirmation dialog. Confirming starts the booking, and its Outcome leads to either an
 * analytics log plus navigation to the success screen, or an error dialog.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.screen.destinations.AmenitiesSuccessScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomDatePickerField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTimePickerField
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.norlelio.mall.sunway.utils.toDate
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.LocalDate

@Composable
fun BookAmenitiesScreen(
    args: AmenityDetailsNavArgs,
    navigator: DestinationsNavigator? = null
) {
    val amenity = args.amenity
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the field
    // values survive recomposition instead of resetting each time the function runs.
    val viewModel = viewModel<BookAmenitiesViewModel>()
    // observeAsState is called without an initial value, so each of these is null until its
    // LiveData emits. That is why the values are used through ?. or defaulted with ?: false below.
    val mall by viewModel.currentMall.observeAsState()
    val selectedDate by viewModel.selectedDate.observeAsState()
    val selectedTime by viewModel.selectedTime.observeAsState()
    val isEnableBooking by viewModel.isEnableBook.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val showDialog by viewModel.isConfirmBookingDialog.observeAsState()
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Book Amenities",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley,
        content = { padding ->

            /** content */
            Column(
                modifier = Modifier
                    .padding(top = padding.calculateTopPadding())
                    .verticalScroll(scrollState)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                ) {
                    CustomText(text = "You are booking:")
                    VerticalSpacer(defaultDimensions.small)
                    CustomText(
                        text = "A ${amenity?.itemName} at ${mall?.getMallName()}",
                        textStyle = Font.body1(true)
                    )
                    VerticalSpacer()
                    HorizontalDivider()
                    VerticalSpacer()
                    // The callback stores the picked date before calling checkEnable, so the
                    // enable check runs only after the new value is in the view model.
                    CustomDatePickerField(
                        label = "Select pick-up date *",
                        value = selectedDate,
                        placeholder = "e.g. 14/03/2023",
                        onValueChange = {
                            viewModel.selectedDate.value = it
                            viewModel.checkEnable()
                        },
                        minDate = LocalDate.now().toDate()
                    )
                    VerticalSpacer()
                    // This follows the same store-then-checkEnable order as the date field. The
                    // hint text tells the user to pick "00" or "30" minutes, but this screen does
                    // not check that itself.
                    CustomTimePickerField(
                        label = "Select pick-up time *",
                        value = selectedTime,
                        placeholder = "e.g. 11:30am",
                        hintText = "Select time with \"00\" or \"30\" minutes only.",
                        onValueChange = {
                            viewModel.selectedTime.value = it
                            viewModel.checkEnable()
                        }
                    )
                    VerticalSpacer()
                    CustomText(text = "Item must be picked up within 30 minutes of your chosen time, or the booking will be released.")
                    VerticalSpacer()
                    // Tapping the button only sets the dialog flag to true. The booking request is
                    // sent later, from the dialog's positive action.
                    PrimaryButton(
                        label = "Book This",
                        onClick = { viewModel.isConfirmBookingDialog.value = true },
                        isEnabled = isEnableBooking ?: false,
                        isLoading = isLoading ?: false,
                    )
                    VerticalSpacer()
                }
            }
        }
    )

    /** confirm booking dialog */
    CustomAlertDialog(
        isVisible = showDialog ?: false,
        title = "Confirm Booking",
        description = "Are you sure you want to continue with this booking?",
        positiveText = "Yes",
        negativeText = "Cancel",
        onClickPositive = {
            viewModel.isConfirmBookingDialog.value = false
            amenity?.itemCode?.let { itemCode ->
                viewModel.bookAmenity(amenityCode = itemCode) { result ->
                    when (result) {
                        is Outcome.Success -> {
                            // This runs only when the amenity and its item code were both
                            // non-null. A null item code closes the dialog without making the
                            // booking call or showing any message. If the mall has not emitted
                            // yet, mall?.getMallData() passes null to the logger.
                            AnalyticsHome.logAmenityBooked(mall?.getMallData(), amenity)
                            // The navigator is null in the preview, so this call and the back
                            // action become no-ops there.
                            navigator?.navigate(AmenitiesSuccessScreenDestination)
                        }

                        is Outcome.Failure -> {
                            // The failure's own title and message are shown as they are. The form
                            // stays on screen, so the user can try again.
                            showErrorDialog(title = result.title, message = result.message)
                        }

                    }
                }
            }
        },
        onClickNegative = {
            viewModel.isConfirmBookingDialog.value = false
        }
    )

}

/**
 * The preview uses a default AmenityDetailsNavArgs and no navigator, so the amenity name and any
 * navigation depend on those defaults.
 */
@Preview
@Composable
fun BookAmenitiesScreenPreview() {
    BookAmenitiesScreen(
        args = AmenityDetailsNavArgs()
    )
}
