/*
 * Shows an editable form of the signed-in member's profile, backed by EditProfileViewModel, whose
 * LiveData fields are read here as Compose state and written back directly from each input's
 * change callback. Each write is followed by checkEnable() on the view model. Enum-like fields
 * such as salutation, gender and state are not typed in place: tapping them opens
 * ProfileEnumSelectionScreen through a navigation action, and the chosen value comes back through
 * resultRecipient and is stored in the matching view-model field. Back navigation, saving and the
 * two dialogs all read shared view-model flags such as isLoading, isFormEdited and
 * isProgressLossDialog.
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.imePadding
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.manager_crm.models.updatedDOBDate
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomDatePickerField
import com.norlelio.mall.sunway.ui.component.CustomEmailField
import com.norlelio.mall.sunway.ui.component.CustomPhoneTextField
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.toDate
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.time.LocalDate

/**
 * Edit profile screen
 */
@DialogNavGraph
@Destination
@Composable
fun EditProfileScreen(
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<ProfileEnumSelectionScreenDestination, ProfileEnumNavResultsArgs>? = null,
) {
    // == Model ==
    val viewModel = viewModel<EditProfileViewModel>()

    // Handles values returned from ProfileEnumSelectionScreen. Only NavResult.Value is acted on,
    // so a canceled selection leaves every field unchanged.
    resultRecipient?.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
                val value = result.value

                // The country-state result is told apart by a flag rather than by a CodeEnum. It
                // stores selectedCode, a plain string, while the other branches store
                // selectedSystemCode objects.
                if (value.isCountryState) {
                    viewModel.countryState.value = value.selectedCode
                    viewModel.checkEnable()
                } else {
                    // Any CodeEnum not listed below falls into the empty else branch and is
                    // ignored.
                    when (value.code) {
                        CodeEnum.SALUTATION -> {
                            viewModel.salutation.value = value.selectedSystemCode
                            viewModel.checkEnable()
                        }
                        CodeEnum.MARITAL_STATUS -> {
                            viewModel.maritalStatus.value = value.selectedSystemCode
                            viewModel.checkEnable()
                        }
                        CodeEnum.INCOME_GROUP -> {
                            viewModel.incomeGroup.value = value.selectedSystemCode
                            viewModel.checkEnable()
                        }
                        CodeEnum.GENDER -> {
                            viewModel.gender.value = value.selectedSystemCode
                            viewModel.checkEnable()
                        }
                        CodeEnum.RACE -> {
                            viewModel.race.value = value.selectedSystemCode
                            viewModel.checkEnable()
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    // observeAsState() is called without an initial value, so each of these is null until its
    // LiveData first emits. That is why the form uses fallbacks such as `?: ""` and `?: false`
    // throughout.
    val salutation by viewModel.salutation.observeAsState()
    val name by viewModel.name.observeAsState()
    val preferredName by viewModel.preferredName.observeAsState()
    val email by viewModel.email.observeAsState()
    val phoneNumber by viewModel.phoneNumber.observeAsState()
    val dob by viewModel.dob.observeAsState()
    val gender by viewModel.gender.observeAsState()
    val race by viewModel.race.observeAsState()
    val nric by viewModel.nric.observeAsState()
    val passport by viewModel.passport.observeAsState()
    val state by viewModel.countryState.observeAsState()
    val incomeGroup by viewModel.incomeGroup.observeAsState()
    val maritalStatus by viewModel.maritalStatus.observeAsState()

    val isLoading by viewModel.isLoading.observeAsState()
    val isProfileUpdatedDialog by viewModel.isProfileUpdatedDialog.observeAsState()
    val isProgressLossDialog by viewModel.isProgressLossDialog.observeAsState()
    // The profile as loaded, not the edited fields. The date of birth, IC and passport fields test
    // it to decide whether they may still be edited.
    val profile by viewModel.profile.observeAsState()

    // Read only by the back button, to choose between leaving at once and asking first.
    val isFormEdited by viewModel.isFormEdited.observeAsState()

    val isEnableSave by viewModel.isEnableSave.observeAsState()

    // == States ==
    val scrollState = rememberScrollState()

    // == Content ==
    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = "Edit Profile",
            isEnableBack = !(isLoading ?: false),
            onClickBack = {
                if (isFormEdited == true) {
                    // Edits exist, so the screen stays open and the confirmation dialog further
                    // down decides whether to leave.
                    viewModel.isProgressLossDialog.value = true
                } else {
                    // The navigator is null in the preview, so back is then a no-op.
                    navigator?.navigateUp()
                }
            },
            actions = {
                if (isEnableSave == true) {
                    // SaveButtonContent(...) returns a composable that is invoked at once with ().
                    // rememberUpdatedState lets it read the latest loading and enable values
                    // across recompositions. It is composed only while isEnableSave is true, so
                    // the button disappears as soon as that flag turns false.
                    SaveButtonContent(rememberUpdatedState(isLoading ?: false), rememberUpdatedState(isEnableSave ?: false), viewModel)()
                }
            }
        )
    }, containerColor = barley, content = { paddingValue ->
        Column(
            modifier = Modifier
                .padding(top = paddingValue.calculateTopPadding())
                .verticalScroll(state = scrollState)
                .imePadding()
        ) {
            // == Salutation ==
            FieldButton(
                title = if (salutation == null) "Select Option" else salutation?.title!!,
                label = "Salutation",
                isClickable = true,
                titleTextColor = if (salutation == null) midGrey else mainBlack,
                isEnabled = !(isLoading ?: false),
                onFieldClick = SalutationNavigationAction(navigator, rememberUpdatedState(salutation)),
            )

            // Separates the full-width salutation button from the padded text-field column below.
            VerticalSpacer()

            // Text fields are wrapped in columns with horizontal padding, while FieldButtons sit
            // directly in the outer column without it.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = defaultDimensions.medium,
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                // == Name ==
                CustomTextField(label = "Name *",
                    value = name ?: "",
                    placeholder = "e.g. Jane Doe",
                    onValueChange = {
                        viewModel.name.value = it
                        viewModel.checkEnable()
                    },
                    enabled = !(isLoading ?: false))
            }

            VerticalSpacer()

            Column(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium,
                ),
                verticalArrangement = Arrangement.Top
            ) {
                // == Preferred Name ==
                CustomTextField(label = "Preferred Name",
                    value = preferredName ?: "",
                    placeholder = "e.g. Jane Doe",
                    onValueChange = {
                        viewModel.preferredName.value = it
                        viewModel.checkEnable()
                    },
                    enabled = !(isLoading ?: false))

                // Spacers also separate fields inside the padded column.
                VerticalSpacer()

                // == Phone Number ==
                CustomPhoneTextField(label = "Mobile Number *",
                    value = phoneNumber ?: "",
                    placeholder = "e.g. 0123456789",
                    onValueChange = { _, _ -> },
                    enabled = false
                )

                // The phone field above is disabled and its change callback discards input, so the
                // number is shown but never written to the view model.
                VerticalSpacer()

                // == Email ==
                CustomEmailField(label = "Email *",
                    value = email ?: "",
                    onValueChange = { value, _ ->
                        viewModel.email.value = value
                        viewModel.checkEnable()
                    },
                    enabled = !(isLoading ?: false))

                VerticalSpacer()

                // == Date of Birth ==
                val datePicker = LocalDate.now().minusYears(18).plusDays(1).toDate()

                // maxDate is one day after the date exactly 18 years before today, converted with
                // toDate. With today as T, the bound is T minus 18 years plus 1 day. The field can
                // be edited only while the loaded profile has no updatedDOBDate and nothing is
                // loading.
                CustomDatePickerField(label = "Date of Birth *",
                    value = dob,
                    hintText = "Not editable once set",
                    onValueChange = {
                        viewModel.dob.value = it
                        viewModel.checkEnable()
                    },
                    enabled = (profile?.updatedDOBDate == null) && !(isLoading
                        ?: false),
                    maxDate = datePicker,
                )
            }

            // == Gender ==
            FieldButton(
                title = if (gender == null) "Select Option" else gender?.title!!,
                label = "Gender *",
                hintText = "Not editable once set",
                isClickable = true,
                titleTextColor = if (gender == null) midGrey else mainBlack,
                isEnabled = (gender == null) && !(isLoading ?: false),
                onFieldClick = GenderNavigationAction(navigator, rememberUpdatedState(gender)),
            )

            // == Race ==
            FieldButton(
                title = if (race == null) "Select Option" else race?.title!!,
                label = "Ethnicity",
                isClickable = true,
                titleTextColor = if (race == null) midGrey else mainBlack,
                isEnabled = !(isLoading ?: false),
                onFieldClick = EthnicityNavigationAction(navigator, rememberUpdatedState(race)),
            )

            // Gender and ethnicity buttons sit full width before the next padded group.
            VerticalSpacer()

            // IC and passport are enabled only while the loaded profile's value is null or empty.
            // Once the server holds a value, the field is read-only even though the edited value
            // can differ.
            Column(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium,
                ),
                verticalArrangement = Arrangement.Top
            ) {
                // == IC ==
                CustomTextField(
                    label = "IC Number",
                    value = nric ?: "",
                    placeholder = "e.g. 880808-08-8888",
                    hintText = "Not editable once set",
                    onValueChange = {
                        viewModel.nric.value = it
                        viewModel.checkEnable()
                    },
                    enabled = (profile?.nric.isNullOrEmpty()) && !(isLoading ?: false),
                )

                // Gap between the IC and passport inputs.
                VerticalSpacer()

                // Follows the same lock rule as IC, but checks profile.passport.
                CustomTextField(
                    label = "Passport",
                    value = passport ?: "",
                    placeholder = "e.g. Text",
                    hintText = "Not editable once set",
                    onValueChange = {
                        viewModel.passport.value = it
                        viewModel.checkEnable()
                    },
                    enabled = (profile?.passport.isNullOrEmpty()) && !(isLoading ?: false),
                )
            }

            // == State ==
            FieldButton(
                title = if (state.isNullOrEmpty()) "Select Option" else {
                    // The state value is the raw selectedCode string, so it is shown as-is. Empty
                    // is treated like null and shows the placeholder in grey.
                    state.orEmpty()
                },
                label = "State",
                isClickable = true,
                titleTextColor = if (state.isNullOrEmpty()) midGrey else mainBlack,
                isEnabled = !(isLoading ?: false),
                onFieldClick = StateNavigationAction(navigator, rememberUpdatedState(state)),
            )

            // == Marital Status ==
            FieldButton(
                title = if (maritalStatus == null) "Select Option" else maritalStatus?.title!!,
                label = "Marital Status",
                isClickable = true,
                titleTextColor = if (maritalStatus == null) midGrey else mainBlack,
                isEnabled = !(isLoading ?: false),
                onFieldClick = MaritalStatusNavigationAction(navigator, rememberUpdatedState(maritalStatus)),
            )

            // == Income Group ==
            FieldButton(
                title = if (incomeGroup == null) "Select Option" else incomeGroup?.code!!,
                label = "Income Group",
                isClickable = true,
                titleTextColor = if (incomeGroup == null) midGrey else mainBlack,
                isEnabled = !(isLoading ?: false),
                onFieldClick = IncomeGroupSelectionNavigation(navigator, rememberUpdatedState(incomeGroup)),
            )

            // A larger spacer after the income-group button leaves space at the bottom of the
            // scrolled form. The income-group button above shows the option's code, while the
            // other selection buttons show title. Gender is enabled only while the current gender
            // value is null, so choosing one on this screen also disables the button.
            VerticalSpacer(defaultDimensions.large)
        }
    })

    // == Dialog ==
    CustomAlertDialog(
        isProfileUpdatedDialog ?: false,
        title = "Success",
        description = "Your profile has been updated successfully.",
        positiveText = "OK",
        onClickPositive = {
            navigator?.navigateUp()
        }
    )

    // Asks before leaving with unsaved edits. Both buttons first clear isProgressLossDialog so the
    // dialog closes; only "Yes" then navigates up.
    CustomAlertDialog(
        isProgressLossDialog ?: false,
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
}

/**
 * Preview entry point for the Compose tooling.
 */
@Preview
@Composable
fun EditProfileScreenPreview() {
    // Calls the screen with both parameters null, so no navigation results arrive and the back and
    // dialog actions do not navigate.
    EditProfileScreen()
}
