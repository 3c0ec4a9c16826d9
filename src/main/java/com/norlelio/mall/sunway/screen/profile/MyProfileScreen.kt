/*
 * Shows a user's profile as read-only rows and offers account actions, backed by
 * MyProfileViewModel. On first composition it logs a view event and asks the view model to load
 * the profile. The observed profile LiveData then fills each row, with "--" for anything missing.
 * Pulling down reloads the same way, and a local flag that the load callback clears drives the
 * pull indicator. Edit, Reset Password and Delete Account navigate to their own destinations,
 * while Sign Out goes through a confirmation dialog whose visibility lives in the view model's
 * isConfirmSignOutDialog.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.models.genderSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.incomeGroupSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.maritalStatusSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.raceSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.updatedDOBDate
import com.norlelio.mall.sunway.screen.destinations.DeleteAccountScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ResetPasswordScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.danger
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.toString
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Root-graph destination. navigator is nullable so the preview can compose it without navigation,
 * and every navigation call goes through ?. so it does nothing when navigator is null.
 */
@RootNavGraph
@Destination
@Composable
fun MyProfileScreen(navigator: DestinationsNavigator? = null) {
    //region VMs & States
    val viewModel = viewModel<MyProfileViewModel>()
    // The dialog's visibility is read from the view model rather than held in remember, and a null
    // value before anything is posted is treated as hidden by the ?: false further down.
    val shouldShowSignOutDialog = viewModel.isConfirmSignOutDialog.observeAsState()
    // Until the first load delivers a value this is null, so every profile row falls back to "--".
    val profile = viewModel.profile.observeAsState()

    // Only the pull-to-refresh indicator uses this flag. It becomes true when the user pulls and
    // false again only when getProfile runs the callback passed from onRefresh.
    var refreshing by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    //endregion

    //region OnCreate
        LaunchedEffect(Unit){
        // LaunchedEffect(Unit) runs this block once each time the screen enters composition, not
        // on recomposition. The initial getProfile gets an empty callback because no indicator is
        // shown for the first load.
        AnalyticsMe.logAccountProfileViewed()
        viewModel.getProfile {}
    }
    //endregion

    //region UI
    Scaffold(
        containerColor = barley,
        topBar = {
            TopNavigationBar(
                "My Profile",
                onClickBack = { navigator?.navigateUp() },
                actions = {
                    CustomText(
                        text = "Edit",
                        textStyle = Font.body1(),
                        color = cocoa,
                        modifier = Modifier.clickable {
                            // Edits happen on a separate screen, and this screen only reads the
                            // profile.
                            navigator?.navigate(EditProfileScreenDestination)
                        },
                    )
                },
            )
        },
    )
    { innerPadding ->
        SwipeRefresh(
            state = SwipeRefreshState(refreshing),
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            onRefresh = {
                refreshing = true
                viewModel.getProfile {
                    // Clearing the flag inside the callback ties the indicator to the load's
                    // completion, so the indicator is hidden only once getProfile invokes this.
                    refreshing = false
                }
            },
        ) {
            // verticalScroll gives SwipeRefresh a nested-scroll child, so a pull at the top of the
            // list reaches it as a refresh gesture, and the rows can scroll on short screens.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                //Spacer
                VerticalSpacer(defaultDimensions.small)
                // Profile Section
                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium), contentAlignment = Alignment.TopStart) { CustomText("Profile Details", textStyle = Font.h3()) }
                // All profile rows are display rows with no onClick. Changes go through
                // the Edit action in the top bar.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // The coded rows read Repository's code lists through Profile: observed here, so the rows
                    // show the titles once the lists arrive.
                    listOf(Repository.genders, Repository.races, Repository.maritalStatuses, Repository.incomeGroups).forEach { it.observeAsState().value }

                    // Plain text rows use takeIf { it.isNotEmpty() }, so both a null field and an
                    // empty string show "--".
                    FieldButton(
                        title = "Salutation",
                        value = profile.value?.salutation?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                        )
                    FieldButton(
                        title = "Name",
                        value = profile.value?.name?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Preferred Name",
                        value = profile.value?.preferredName?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    // A non-empty number is parsed with phoneNumber using the device's
                    // networkCountryIso and then passed through formatNumberRFC3966. If the field
                    // is empty or either step yields null, the row shows "--".
                    FieldButton(
                        title = "Mobile Number",
                        value = profile.value?.mobileNo?.takeIf { it.isNotEmpty() }?.let { mobile -> phoneNumber(mobile, networkCountryIso)}?.formatNumberRFC3966() ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Email",
                        value = profile.value?.email?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )

                    // updatedDOBDate is formatted with the pattern dd MMM yyyy, which is a
                    // two-digit day, a short month name and a four-digit year, and a null date
                    // shows "--".
                    FieldButton(
                        title = "Date of Birth",
                        value = profile.value?.updatedDOBDate?.toString("dd MMM yyyy") ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    // Coded rows show the title of the matching code entry with no empty-string
                    // check. The code is null, and the row shows "--", when the profile or its
                    // code lookup yields nothing, for example before Repository's lists have
                    // arrived.
                    FieldButton(
                        title = "Gender",
                        value = profile.value?.genderSystemCode?.title ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Ethnicity",
                        value = profile.value?.raceSystemCode?.title ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "IC Number",
                        value = profile.value?.nric?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Passport",
                        value = profile.value?.passport?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    // The State row reads address3, with no separate state field.
                    FieldButton(
                        title = "State",
                        value = profile.value?.address3?.takeIf { it.isNotEmpty() } ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Marital Status",
                        value = profile.value?.maritalStatusSystemCode?.title ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                    FieldButton(
                        title = "Income Group",
                        value = profile.value?.incomeGroupSystemCode?.title ?: "--",
                        isShowingBottomBorder = true,
                        valueTextColor = mainBlack,
                    )
                }

                VerticalSpacer(defaultDimensions.large)
                // Account Section
                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium), contentAlignment = Alignment.TopStart) { CustomText("My Account", textStyle = Font.h3()) }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // Unlike the profile rows above, the account rows set isClickable and an
                    // onFieldClick handler.
                    FieldButton(
                        title = "Reset Password",
                        isClickable = true,
                        isShowingBottomBorder = true,
                        onFieldClick = { navigator?.navigate(ResetPasswordScreenDestination) }
                    )
                    // Tapping only sets the flag that shows the dialog. In that dialog "Yes" is
                    // the negative button, which logs the logout event, hides the dialog, calls
                    // CRMManager.logout() and navigates up, while "Cancel" only hides the dialog.
                    FieldButton(
                        title = "Sign Out",
                        isClickable = true,
                        isShowingBottomBorder = true,
                        onFieldClick = { viewModel.isConfirmSignOutDialog.setValue(true) }
                    )
                    // Delete Account navigates straight to its own screen without a confirmation
                    // step here, and its title is coloured cocoa.
                    FieldButton(
                        title = "Delete Account",
                        titleTextColor = cocoa,
                        isClickable = true,
                        isShowingBottomBorder = true,
                        onFieldClick = { navigator?.navigate(DeleteAccountScreenDestination) }
                    )
                }
                // A trailing spacer keeps the last account row clear of the bottom edge when the
                // list is scrolled to its end.
                VerticalSpacer(defaultDimensions.large)
            }
        }
    }
    //endregion

    //region Confirm Sign Out Dialog
    CustomAlertDialog(
        title = "Sign out?",
        description = "Are you sure you want sign out from the Sunway Malls App?",
        negativeText = "Yes",
        positiveText = "Cancel",
        negativeTextColor = danger,
        positiveTextColor = cocoa,

        isVisible = shouldShowSignOutDialog.value ?: false,
        onClickNegative = {
            AnalyticsMe.logAccountLogout()
            viewModel.isConfirmSignOutDialog.setValue(false)
            CRMManager.logout()
            navigator?.navigateUp()
        },
        onClickPositive = { viewModel.isConfirmSignOutDialog.setValue(false) },
    )
    //endregion
}

/**
 * The preview composes the screen with a null navigator, so taps that would navigate do nothing,
 * but viewModel() still supplies a MyProfileViewModel.
 */
@Preview
@Composable
fun MyProfileScreenPreview() {
    MyProfileScreen()
}
