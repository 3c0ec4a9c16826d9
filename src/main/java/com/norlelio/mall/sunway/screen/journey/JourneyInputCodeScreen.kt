/*
 * Renders a screen where the user types a code and redeems it for a journey, reading the code text
 * and loading flag from JourneyInputCodeViewModel's LiveData. Pressing the button passes the
 * journey id to completeJourneyTask. On Success the screen steps back twice, picks a
 * JourneySuccessType from the completion type and the returned task-done status, logs the matching
 * analytics event, and opens the success screen. On Failure it shows an error dialog instead.
 */
package com.norlelio.mall.sunway.screen.journey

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

import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getCompletedTaskId
import com.norlelio.mall.sunway.data.manager_cms.models.getCompletedTaskTitle
import com.norlelio.mall.sunway.screen.destinations.JourneySuccessScreenDestination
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
fun JourneyInputCodeScreen(
    args: JourneyScanQRNavArgs,
    navigator: DestinationsNavigator? = null,
) {
    val viewModel: JourneyInputCodeViewModel = viewModel()
    // observeAsState yields null until the LiveData holds a value, which is why the field and
    // button fall back to "" and false below.
    val code by viewModel.code.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    Scaffold(
        topBar = { TopNavigationBar(screenTitle = "Input Code", onClickBack = { navigator?.navigateUp() }) },
        containerColor = barley,
    ) {
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer()
            // Each keystroke is written straight into the view model's LiveData, and the observed
            // state then recomposes the field with that text.
            CustomTextField(
                label = "Code *",
                value = code ?: "",
                onValueChange = {
                    viewModel.code.value = it
                },
            )
            VerticalSpacer()
            // The button is enabled only when the code is neither null nor empty, so a blank field
            // cannot start a redeem request.
            PrimaryButton(
                label = "REDEEM",
                isLoading = isLoading ?: false,
                isEnabled = code.isNullOrEmpty().not(),
                onClick = {
                    viewModel.completeJourneyTask(args.journeyId) { outcome, journeyTaskDonesStatus ->
                        if (outcome is Outcome.Success) {
                            // The two back steps run before the success screen is pushed, so it
                            // lands on the back stack as it stands after two entries are removed.
                            navigator?.navigateUp()
                            navigator?.navigateUp()
                            // JOURNEY always maps to REDEEM_SUCCESS with no analytics call,
                            // ACTIVITY looks at the task-done status, and every other completion
                            // type falls through to STAMP_COLLECTED.
                            val journeySuccessType = when (args.completionType) {
                                JourneyCompletionType.JOURNEY -> JourneySuccessType.REDEEM_SUCCESS
                                JourneyCompletionType.ACTIVITY -> {
                                    // The `== true` check makes a null status take the else
                                    // branch, so inside this block the status is smart-cast to
                                    // non-null. With autoRedeem on, isRedeemed true means the
                                    // journey finished by itself; otherwise only a stamp was
                                    // added.
                                    if (journeyTaskDonesStatus?.autoRedeem == true) {
                                        if (journeyTaskDonesStatus.isRedeemed == true) {
                                            AnalyticsHome.logJourneyRedeemed(
                                                Repository.currentMall.value?.getMallData(),
                                                args.journey
                                            )

                                            JourneySuccessType.JOURNEY_COMPLETED_AUTO
                                        } else {
                                            AnalyticsHome.logJourneyTaskDone(
                                                Repository.currentMall.value?.getMallData(),
                                                args.journey,
                                                taskId = journeyTaskDonesStatus.getCompletedTaskId(),
                                                taskTitle = journeyTaskDonesStatus.getCompletedTaskTitle()
                                            )

                                            JourneySuccessType.STAMP_COLLECTED
                                        }
                                    } else {
                                        // This path covers a null status or autoRedeem not set to
                                        // true, so the status may still be null and its members
                                        // are read with safe calls. Only redeemable == true counts
                                        // as a manual completion.
                                        if (journeyTaskDonesStatus?.redeemable == true) {
                                            AnalyticsHome.logJourneyRedeemed(
                                                Repository.currentMall.value?.getMallData(),
                                                args.journey
                                            )

                                            JourneySuccessType.JOURNEY_COMPLETED_MANUAL
                                        } else {
                                            AnalyticsHome.logJourneyTaskDone(
                                                Repository.currentMall.value?.getMallData(),
                                                args.journey,
                                                taskId = journeyTaskDonesStatus?.getCompletedTaskId(),
                                                taskTitle = journeyTaskDonesStatus?.getCompletedTaskTitle()
                                            )

                                            JourneySuccessType.STAMP_COLLECTED
                                        }
                                    }
                                }

                                else -> {
                                    // Any completion type other than JOURNEY and ACTIVITY skips
                                    // analytics and shows the stamp result.
                                    JourneySuccessType.STAMP_COLLECTED
                                }
                            }
                            // The success screen receives only the chosen success type; the
                            // journey and status are not passed on.
                            navigator?.navigate(
                                JourneySuccessScreenDestination(
                                    JourneySuccessNavArgs(
                                        successType = journeySuccessType
                                    )
                                )
                            )
                        } else if (outcome is Outcome.Failure) {
                            // Any outcome that is neither Success nor Failure gets no reaction
                            // here.
                            showErrorDialog(outcome.title, outcome.message)
                        }
                    }
                },
            )
        }
    }
}

/**
 * The preview passes no navigator, so every navigation call above is skipped through the safe
 * calls.
 */
@Preview(showBackground = true)
@Composable
fun JourneyInputCodeScreenPreview() {
    // If no journeys are loaded, the `return` inside the arguments leaves the preview before the
    // screen is ever called, so it draws nothing.
    JourneyInputCodeScreen(
        JourneyScanQRNavArgs(
            completionType = JourneyCompletionType.JOURNEY,
            journeyId = 1,
            journey = Repository.journeys.value?.values?.firstOrNull() ?: return
        )
    )
}
