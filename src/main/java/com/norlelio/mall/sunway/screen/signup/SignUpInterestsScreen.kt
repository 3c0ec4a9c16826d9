/*
 * Shows the last sign-up step, where the user picks optional interests from a list held by
 * SignUpInterestsViewModel before moving on to the password step. The screen watches two LiveData
 * streams from the view model, the available interest groups and the current selection, and
 * redraws whenever either changes. Tapping a row passes that item to the view model's
 * selectInterest, and a tick appears beside each item the selection contains. The Next button
 * forwards every earlier sign-up field unchanged, together with the codes of the selected
 * interests, to the password destination.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.destinations.SignUpPasswordScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.Date

@Destination
@Composable
fun SignUpInterestsScreen(
    phoneNumber: String,
    name: String,
    email: String,
    dob: Date,
    gender: String,
    signupLocationCode: String,
    isTourist: Boolean,
    nationality: String? = null,

    navigator: DestinationsNavigator? = null,
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the selection
    // is kept across recompositions instead of being rebuilt each time.
    val viewModel: SignUpInterestsViewModel = viewModel()
    // observeAsState yields null until the LiveData first holds a value, which is why both states
    // are null-checked before use below.
    val interestGroupLists by viewModel.interestGroupLists.observeAsState()
    val selectedInterests by viewModel.selectedInterests.observeAsState()

    // The Next button sits in the bottom bar so it stays fixed while the list scrolls, and the
    // content column applies the Scaffold's top and bottom padding so the list is not drawn under
    // either bar.
    Scaffold(
        topBar = {
            TopNavigationBar(
                "",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color(0xEDE2DBCF))
                    .padding(defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryButton(
                    "Next",
                    onClick = {
                        if (selectedInterests != null) {
                            // Navigation happens only when the selection LiveData holds a value;
                            // while it is null, pressing Next does nothing. Arguments are passed
                            // by position, so their order must match the password destination's
                            // parameters. Interests travel as a SignUpInterestsNavArgs wrapping
                            // only the code of each selected item, so two picked items become a
                            // list of their two codes.
                            navigator?.navigate(
                                SignUpPasswordScreenDestination(
                                    phoneNumber,
                                    name,
                                    email,
                                    dob,
                                    gender,
                                    signupLocationCode,
                                    SignUpInterestsNavArgs(selectedInterests!!.map { it.code }),
                                    isTourist,
                                    nationality,
                                )
                            )
                        }
                    },
                )
            }
        },
        containerColor = barley,
    ) { contentPadding ->
        Column(
            modifier = Modifier.padding(
                top = contentPadding.calculateTopPadding(),
                bottom = contentPadding.calculateBottomPadding(),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(defaultDimensions.small)
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Step counter marking this as the sixth of six sign-up steps, aligned to the
                // right edge.
                CustomText(
                    "6/6",
                    textStyle = Font.subtext(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                )
                VerticalSpacer(defaultDimensions.small)
                CustomText("What are your interests?", textStyle = Font.h2())
                VerticalSpacer()
                CustomText("Optional: This information helps us to customise your experience on the app.")
                VerticalSpacer()
                // The list is drawn only once the groups have arrived; until then only the heading
                // and the explanatory text show.
                if (interestGroupLists != null) {
                    LazyColumn {
                        items(interestGroupLists!!) { item ->
                            Column(
                                modifier = Modifier.clickable {
                                    // The whole row, spacing and divider included, is the touch
                                    // target; whether a tap adds or removes the item is decided
                                    // inside selectInterest.
                                    viewModel.selectInterest(item)
                                },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                VerticalSpacer(defaultDimensions.small)
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    CustomText(item.title)
                                    // contains compares items with equals, so the tick depends on
                                    // the selection holding items equal to those in this list;
                                    // comparing with true treats a null selection as nothing
                                    // selected.
                                    if (selectedInterests?.contains(item) == true) {
                                        Icon(R.drawable.ic_tick, tint = cocoa)
                                    }
                                }
                                VerticalSpacer(defaultDimensions.small)
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SignUpInterestsScreenPreview() {
    // The preview passes empty strings and the current date and relies on the null defaults for
    // nationality and navigator, so Back and Next do nothing here.
    SignUpInterestsScreen("", "", "", Date(), "", "", false)
}
