/*
 * Shows a form for editing a child's profile, backed by an EditKiddieViewModel created for the
 * kid's card number. Each field edit writes straight into the view model's LiveData and then calls
 * checkEnable, which decides whether Save is active. Gender and preferred mall are picked on
 * separate selection destinations, and their choices come back through the two result recipients.
 * Save calls updateKid: success logs an analytics event and opens a success dialog whose OK leaves
 * the screen, while failure shows an error dialog. While isLoading is true, the fields and back
 * button are disabled and a spinner replaces Save.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.data.manager_crm.models.formattedText
import com.norlelio.mall.sunway.data.manager_crm.models.preferredMallText
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.PreferredClubEnumSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.norlelio.mall.sunway.screen.profile.ProfileEnumNavResultsArgs
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomDatePickerField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.norlelio.mall.sunway.utils.toDate
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Registered as a destination in DialogNavGraph. The navigator and both result recipients default
 * to null so the preview can call this with only args, and every use of them goes through a safe
 * call, so navigation and result handling do nothing in that case.
 */
@DialogNavGraph
@Destination
@Composable
fun EditKiddieScreen(
    args: KiddieProfileNavArgs,
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<ProfileEnumSelectionScreenDestination, ProfileEnumNavResultsArgs>? = null,
    resultRecipientPreferredClub: ResultRecipient<PreferredClubEnumSelectionScreenDestination, PreferredClubEnumResultNavArgs>? = null
) {
    // The factory only takes effect when no view model of this type exists yet in the current
    // owner, so the card number is applied on first creation and later recompositions reuse the
    // same instance and its edited state.
    val viewModel = viewModel<EditKiddieViewModel>(factory = EditKiddieFactory(args.kiddie.cardNo))

    // A canceled result leaves the current value as it was; only a Value result changes state.
    resultRecipient?.onNavResult { result ->
        if (result is NavResult.Canceled) {
            // Selection cancelled, keep the current value
        } else if (result is NavResult.Value) {
            // Results with any code other than GENDER are ignored.
            when (result.value.code) {
                CodeEnum.GENDER -> {
                    // A null selected code falls back to "M". The code string must exactly match a
                    // GenderEnum constant name, or valueOf throws IllegalArgumentException.
                    viewModel.gender.value = GenderEnum.valueOf(result.value.selectedSystemCode?.code ?: "M")
                    // Called after every change so the Save state reflects the new value.
                    viewModel.checkEnable()
                }
                else -> {}
            }
        }
    }

    resultRecipientPreferredClub?.onNavResult { result ->
        if (result is NavResult.Canceled) {
            // Selection cancelled, keep the current value
        } else if (result is NavResult.Value) {
            // The selected club replaces the previous one outright, followed by the same
            // checkEnable call as the other fields.
            viewModel.preferredClub.value = result.value.selectedClub
            viewModel.checkEnable()
        }
    }

    // observeAsState yields null until the LiveData has a value, which is why the flags below are
    // compared with == true, so null counts as false.
    val name by viewModel.name.observeAsState()
    val dob by viewModel.dob.observeAsState()
    val gender by viewModel.gender.observeAsState()
    val preferredClub by viewModel.preferredClub.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val isProfileUpdatedDialog by viewModel.isProfileUpdatedDialog.observeAsState()
    val isProgressLossDialog by viewModel.isProgressLossDialog.observeAsState()
    val isFormEdited by viewModel.isFormEdited.observeAsState()
    val isEnableSave by viewModel.isEnableSave.observeAsState()

    val scrollState = rememberScrollState()

    Scaffold(
        containerColor = barley,
        topBar = {
            TopNavigationBar(
                screenTitle = "Edit Profile",
                onClickBack = {
                    if (isFormEdited == true) {
                        // With unsaved edits, back only raises the confirmation dialog; actually
                        // leaving is handled by that dialog's Yes button.
                        viewModel.isProgressLossDialog.value = true
                    } else
                        navigator?.navigateUp()
                },
                isEnableBack = isLoading != true,
                actions = {
                    if (isLoading == true) {
                        // The spinner takes Save's place while a request runs, so Save cannot be
                        // tapped again until loading ends.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = cocoa,
                            strokeWidth = 2.dp,
                            trackColor = milkTea
                        )
                    } else {
                        CustomText(
                            text = "Save",
                            textStyle = Font.body1(),
                            color = if (isEnableSave == true) cocoa else milkTea,
                            modifier = if (isEnableSave == true) {
                                // The click handler is attached only when saving is enabled;
                                // otherwise a plain Modifier makes taps do nothing, and milkTea
                                // marks the text as inactive.
                                Modifier.clickable {
                                    // Only Success and Failure outcomes are handled; any other
                                    // Outcome has no visible effect here.
                                    viewModel.updateKid { outcome ->
                                        if (outcome is Outcome.Success) {
                                            // If no current mall is set, the safe call passes null
                                            // as the mall data.
                                            AnalyticsHome.logKiddiesEdited(Repository.currentMall.value?.getMallData())
                                            // Success does not navigate by itself; the user leaves
                                            // only through the success dialog's OK.
                                            viewModel.isProfileUpdatedDialog.value = true
                                        } else if (outcome is Outcome.Failure) {
                                            showErrorDialog(message = outcome.message, title = outcome.title)
                                        }
                                    }
                                }
                            } else Modifier
                        )
                    }
                }
            )
        }
    ) { values ->
        Column(
            modifier = Modifier
                .padding(top = values.calculateTopPadding())
                .verticalScroll(scrollState)
                .imePadding()
        ) {
            // Local copy of the observed date of birth, passed to the date picker as its value.
            val date = dob

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                CustomTextField(
                    label = "Name *",
                    value = name ?: "",
                    placeholder = "e.g. Jane Doe",
                    onValueChange = {
                        viewModel.name.value = it
                        viewModel.checkEnable()
                    },
                    enabled = isLoading != true
                )
            }
            VerticalSpacer()

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                // Both bounds are recomputed from the device's current date on each recomposition:
                // the earliest selectable date is thirteen years back plus one day, and the latest
                // is one day ahead.
                CustomDatePickerField(
                    label = "Date of Birth *",
                    value = date,
                    placeholder = "Not editable once set",
                    onValueChange = {
                        viewModel.dob.value = it
                        viewModel.checkEnable()
                    },
                    // The date of birth can only be picked while it is still unset
                    enabled = dob == null && isLoading != true,
                    maxDate = LocalDate.now().plusDays(1).toDate(),
                    minDate = LocalDate.now().minusYears(13).plusDays(1).toDate()
                )
            }
            // Shows the gender's formatted text, or "Select Option" in midGrey when unset. Tapping
            // passes the current value so the selection screen can mark it, and the choice returns
            // through resultRecipient.
            FieldButton(
                value = gender?.formattedText ?: "Select Option",
                title = "Gender *",
                onFieldClick = {
                    navigator?.navigate(ProfileEnumSelectionScreenDestination(
                        screenTitle = "Gender",
                        code = CodeEnum.GENDER,
                        selectedCode = gender?.value
                    ))
                },
                isEnabled = isLoading != true,
                isClickable = true,
                valueTextColor = if (gender == null) midGrey else mainBlack
            )

            // Works like the gender field, but the chosen club returns through
            // resultRecipientPreferredClub.
            FieldButton(
                value = preferredClub?.preferredMallText ?: "Select Option",
                title = "Preferred Mall *",
                onFieldClick = {
                    navigator?.navigate(PreferredClubEnumSelectionScreenDestination(preferredClub?.value))
                },
                isEnabled = isLoading != true,
                isClickable = true,
                valueTextColor = if (preferredClub == null) midGrey else mainBlack
            )
            VerticalSpacer(height = defaultDimensions.large)
        }
    }

    // This dialog has only a positive button and its flag is not reset here; OK leaves the screen,
    // which ends the edit.
    CustomAlertDialog(
        isVisible = isProfileUpdatedDialog == true,
        title = "Success",
        description = "Your child's profile has been updated successfully.",
        positiveText = "OK",
        onClickPositive = {
            navigator?.navigateUp()
        }
    )

    // Both buttons clear the flag first. Yes then leaves and discards the unsaved edits, while
    // Cancel keeps the user on the form.
    CustomAlertDialog(
        isVisible = isProgressLossDialog == true,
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

@Composable
@Preview
fun EditKiddieScreenPreview() {
    // The preview kid already has a date of birth, so the date field renders disabled. With no
    // navigator or recipients, taps that navigate do nothing.
    EditKiddieScreen(KiddieProfileNavArgs(Kid(
        cardTier = "Kiddie",
        cardNo = "12345678",
        primaryCardNo = "12345678",
        name = "Leo Cubs",
        gender = "M",
        dob = OffsetDateTime.now()
    )))
}
