/*
 * Renders the last step of adding a child: one selectable option per MembershipTierEnum value, a
 * Register button and a success dialog. The name, date of birth and gender come in as navigation
 * arguments and are handed unchanged to AddKiddiePreferredClubViewModel.addKid. All screen state
 * lives in the view model's LiveData, which the composable observes. Tapping an option writes
 * selectedKiddieClub and isEnableNext. A successful addKid callback logs analytics and sets
 * isSuccessDialog, and dismissing the dialog clears that flag and navigates up four times.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_crm.models.preferredMallText
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date

/**
 * The navigator defaults to null, so every navigation call below goes through a safe call and does
 * nothing when it is absent, as in the preview.
 */
@Destination
@Composable
fun AddKiddiePreferredClubScreen(
    name:String,
    dob:Date,
    gender:String,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance scoped to the current owner, so selection and dialog state
    // survive recomposition instead of resetting on each redraw.
    val viewModel = viewModel<AddKiddiePreferredClubViewModel>()

    // observeAsState without an initial value yields null until the LiveData first emits, which is
    // why the button and dialog fall back to false with the elvis operator.
    val isEnableNext by viewModel.isEnableNext.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val selectedKiddieClub by viewModel.selectedKiddieClub.observeAsState()
    val isSuccessDialog by viewModel.isSuccessDialog.observeAsState()

    // The options appear in the enum's declaration order, and the list is rebuilt on every
    // recomposition.
    val kiddieClubs = MembershipTierEnum.values().toList()

    Scaffold (
        topBar = {
            TopNavigationBar(
                screenTitle = "Add A Child",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column (
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
        ){
            VerticalSpacer(height = defaultDimensions.small)

            Column (
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomText(text = "4/4", textStyle = Font.subtext(), textAlign = TextAlign.End, modifier = Modifier.fillMaxWidth())

                VerticalSpacer(height = defaultDimensions.small)
                CustomText(
                    text = "Which is your preferred Kiddie Club?",
                    Font.h2(),
                )

                VerticalSpacer()
                CustomText(text = "This information helps us to customise your experience on the app.")

                VerticalSpacer()

                // Each club gets its own Column so that the spacer after every option keeps the
                // options evenly separated, including after the last one before the button.
                for (club in kiddieClubs) {
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Only the selected club gets the milkTea fill; the border is drawn on
                        // every option.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    if (selectedKiddieClub == club) milkTea else Color.Transparent,
                                    shapes.medium
                                )
                                .border(
                                    width = 1.dp,
                                    color = highlight,
                                    shape = shapes.medium
                                )
                                .clickable {
                                    // Selection writes straight into the view model's LiveData.
                                    // This screen sets isEnableNext only here, so Register stays
                                    // disabled until some option has been tapped, and tapping
                                    // another option only changes which one is filled.
                                    viewModel.selectedKiddieClub.value = club
                                    viewModel.isEnableNext.value = true
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label shown for each option is the enum's preferredMallText, not
                            // the enum name.
                            val mallText = club.preferredMallText
                            CustomText(text = mallText, Font.body1(), modifier = Modifier.padding(vertical = defaultDimensions.small))
                        }

                        VerticalSpacer()
                    }
                }

                // addKid receives only the three navigation arguments and a result callback; the
                // selected club is not part of this call.
                PrimaryButton(
                    label = "Register",
                    onClick = {
                        viewModel.addKid(
                            name,
                            dob,
                            gender
                        ) {
                            // Outcomes other than Success and Failure fall into the empty branch,
                            // so they change nothing on screen.
                            when (it) {
                                is Outcome.Success -> {
                                    // The analytics event is logged before the dialog is shown,
                                    // using the current mall's data, which is null whenever
                                    // Repository.currentMall holds no value.
                                    AnalyticsHome.logKiddiesSubmitted(Repository.currentMall.value?.getMallData())
                                    viewModel.isSuccessDialog.value = true
                                }
                                is Outcome.Failure -> {
                                    // A failure leaves isSuccessDialog untouched and the user
                                    // stays on this screen with the selection intact, so Register
                                    // can be pressed again.
                                    showErrorDialog(it.title,it.message)
                                }
                                else -> {}
                            }
                        }
                    },
                    isEnabled = isEnableNext ?: false,
                    isLoading = isLoading ?: false
                )
                VerticalSpacer()

            }
        }
    }

    // The dialog is composed after the Scaffold and its visibility is bound only to
    // isSuccessDialog. Its button clears the flag first and then pops four destinations in a row.
    CustomAlertDialog(
        isVisible = isSuccessDialog ?: false,
        title = "Registration Success!",
        description = "Congratulations! Your child is now a member of Brightfield Kiddie!",
        positiveText = "OK",
        onClickPositive = {
            viewModel.isSuccessDialog.value = false
            navigator?.navigateUp()
            navigator?.navigateUp()
            navigator?.navigateUp()
            navigator?.navigateUp()
        }
    )
}

/**
 * The preview passes empty strings, the current date and no navigator, so back and dialog
 * navigation do nothing there.
 */
@Preview
@Composable
fun AddKiddiePreferredClubScreenPreview() {
    AddKiddiePreferredClubScreen(
        name = "",
        dob = Date(),
        gender = ""
    )
}
