/*
 * Lets the user toggle entries in a list of interests and save the selection, with every piece of
 * UI state read from MyInterestsViewModel LiveData through observeAsState so each model change
 * recomposes the screen. Tapping a row passes that interest to selectInterest, and Save calls
 * updateInterestGroups, whose callback either logs analytics and raises the success dialog or
 * shows an error dialog. Back navigation first checks isEnableSave and, when it is true, asks for
 * confirmation instead of leaving. Both dialogs are driven by flags the screen writes straight
 * into the model and clears again, or leaves behind by navigating up.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator defaults to null so the preview can call this without navigation, and because
 * every navigateUp goes through a safe call, back, Yes and OK do nothing when it is null.
 */
@Destination
@Composable
fun MyInterestsScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same
    // model and its state are reused across recompositions.
    val model = viewModel<MyInterestsViewModel>()
    // observeAsState is given no initial value, so each of these reads null until its LiveData
    // first emits, which is why the code compares with == true, uses ?: false or wraps reads in
    // ?.let.
    val interests by model.interests.observeAsState()
    val selectedInterests by model.selectedInterests.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val isInterestsUpdatedDialog by model.isInterestsUpdatedDialog.observeAsState()
    val isEnableSave by model.isEnableSave.observeAsState()
    val isProgressLossDialog by model.isProgressLossDialog.observeAsState()

    // Keyed on Unit, the view event is logged once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        AnalyticsMe.logAccountInterestViewed()
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                "My Interests",
                onClickBack = {
                    // Unsaved edits: ask for confirmation before leaving
                    if (isEnableSave == true) {
                        // Setting this flag shows the confirmation dialog declared at the bottom
                        // of the screen.
                        model.isProgressLossDialog.value = true
                    } else {
                        navigator?.navigateUp()
                    }
                },
                isEnableBack = isLoading != true,
                actions = {
                    if (isLoading == true) {
                        // The spinner takes the place of Save while loading, so a second update
                        // cannot be started during a request.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = cocoa,
                            trackColor = milkTea,
                            strokeWidth = 2.dp
                        )
                    } else {
                        CustomText(
                            "Save",
                            textStyle = Font.body1(),
                            color = if (isEnableSave == true) cocoa else milkTea,
                            modifier = Modifier.then(
                                if (isEnableSave == true) {
                                    // The click handler is attached only when saving is enabled;
                                    // otherwise the plain Modifier leaves the greyed text inert.
                                    Modifier.clickable {
                                        model.updateInterestGroups { outcome ->
                                            if (outcome is Outcome.Success) {
                                                // Reading the delegated state inside the callback
                                                // gets its value at that moment, and a null
                                                // selection is logged as an empty list.
                                                AnalyticsMe.logAccountInterestEdited(
                                                    selectedInterests ?: listOf()
                                                )
                                                model.isInterestsUpdatedDialog.value = true
                                            } else if (outcome is Outcome.Failure) {
                                                // Only Success and Failure are handled, so any other
                                                // Outcome result leaves the screen unchanged.
                                                showErrorDialog(outcome.title, outcome.message)
                                            }
                                        }
                                    }
                                } else Modifier
                            )
                        )
                    }
                }
            )
        },
        containerColor = barley
    ) { padding ->
        Column(
            modifier = Modifier.padding(top = padding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomText("This information helps us to customise your experience on the app.")
                VerticalSpacer()
                // Nothing is listed until interests emits a non-null list.
                interests?.let {
                    LazyColumn {
                        items(it) { interest ->
                            Column(
                                modifier = Modifier.clickable {
                                    // Row taps are ignored during a save, in the same way that
                                    // back is disabled.
                                    if (isLoading != true)
                                        model.selectInterest(interest)
                                },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The same small-plus-two spacing is placed above and below the
                                // row so the title sits centred between dividers.
                                VerticalSpacer(defaultDimensions.small + 2.dp)
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    CustomText(interest.title)
                                    // contains relies on the interest type's equals, so the tick
                                    // appears only for entries the model reports as selected.
                                    if (selectedInterests?.contains(interest) == true) {
                                        Icon(R.drawable.ic_tick, tint = cocoa)
                                    }
                                }
                                VerticalSpacer(defaultDimensions.small + 2.dp)
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }

    // The success dialog offers only OK, which navigates up without clearing the flag.
    CustomAlertDialog(
        isInterestsUpdatedDialog ?: false,
        title = "Success",
        description = "Your interests have been updated successfully.",
        positiveText = "OK",
        onClickPositive = {
            navigator?.navigateUp()
        }
    )
    // Yes clears the flag before leaving and Cancel only clears it, so the dialog never stays up
    // over a screen the user chose to keep.
    CustomAlertDialog(
        isProgressLossDialog ?: false,
        title = "Are you sure?",
        description = "If you leave without tapping ‘Save’, your edits will not be saved.",
        positiveText = "Yes",
        negativeText = "Cancel",
        onClickPositive = {
            model.isProgressLossDialog.value = false
            navigator?.navigateUp()
        },
        onClickNegative = {
            model.isProgressLossDialog.value = false
        }
    )
}

/**
 * The preview renders the screen with a null navigator and its own view model instance.
 */
@Composable
@Preview
fun MyInterestsScreenPreview() {
    MyInterestsScreen()
}
