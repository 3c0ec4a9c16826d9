/*
 * Shows the question step of a contest entry: the user types an answer, and Next either hands it
 * to a receipt step or submits the entry right here. The screen reads the answer, loading, status
 * and enable flags from a ContestQuestionViewModel keyed by contest id. Each keystroke is written
 * back to the view model's answer, then checkEnable is called. If the contest has a receipt,
 * submission moves to the receipt screen with the answer in its nav args. Otherwise
 * submitParticipation runs here, and its Outcome decides between logging and the success screen or
 * an error dialog.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.ContestStatus
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.hasReceipt
import com.norlelio.mall.sunway.screen.destinations.ContestReceiptScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestSuccessScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextAreaField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun ContestQuestionScreen(
    args: ContestDetailsNavArgs,
    navigator: DestinationsNavigator? = null
) {
    val contest = args.contest
    // The factory gets the contest id, or 0 when the args carry no contest. viewModel() returns an
    // existing instance for the same owner, so the factory only takes effect when the view model
    // is first created.
    val viewModel = viewModel<ContestQuestionViewModel>(
        factory = ContestQuestionFactory(args.contest?.id ?: 0)
    )
    // observeAsState without an initial value gives null until the LiveData emits, which is why
    // these are nullable and are defaulted with ?: further down.
    val answer: String? by viewModel.answer.observeAsState()
    val isLoading: Boolean? by viewModel.isLoading.observeAsState()
    val contestStatus: ContestStatus? by viewModel.contestStatus.observeAsState()
    val isEnableNext: Boolean? by viewModel.isEnableNext.observeAsState()
    val scrollState = rememberScrollState()

    // A daily limit of -1 drops the "of N" part. For example, a count of 2 with a limit of 3 reads
    // "2 of 3 today", while a limit of -1 reads "2 today". Until the status loads, the count is
    // interpolated as "null".
    val submissionCountToday: String = if (contest?.maxParticipationPerPersonPerDay == -1) {
        "Your submission count: ${contestStatus?.submissionCountToday} today"
    }else {
        "Your submission count: ${contestStatus?.submissionCountToday} of ${contest?.maxParticipationPerPersonPerDay} today"
    }
    // Same rule as the daily text, applied to the all-time limit.
    val submissionCountAllTime: String = if (contest?.maxParticipationPerPerson == -1) {
        "Your submission count: ${contestStatus?.submissionCountAllTime} all time"
    }else {
        "Your submission count: ${contestStatus?.submissionCountAllTime} of ${contest?.maxParticipationPerPerson} all time"
    }

    // The step label counts the receipt step: "1/2" when a receipt screen follows, "1/1" when this
    // screen submits the entry itself.
    val stepsText: String = if (contest?.hasReceipt == true ) {
        "1/2"
    }else "1/1"


    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Participate",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(scrollState)
                .imePadding()
        )
        {
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = stepsText,
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),)

                // Question
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = "Please answer the following question to participate:",
                    modifier = Modifier.padding(end = defaultDimensions.medium))
                VerticalSpacer()
                CustomText(
                    text = (contest?.question ?: "---"),
                    textStyle = Font.h3(),
                )
                VerticalSpacer()
                // Every edit sets the view model's answer LiveData directly and then calls
                // checkEnable. This recomputes isEnableNext from the new text before the next
                // recomposition reads it.
                CustomTextAreaField(
                    value = answer ?: "",
                    onValueChange = {
                        viewModel.answer.value = it
                        viewModel.checkEnable()
                    },
                    placeholder = "Type your answer here"
                )
                VerticalSpacer()
                CustomText(
                    text = "By submitting this for, you confirm that you have read and agreed to the official terms and conditions and privacy notice of Sunway Group.",)
                VerticalSpacer()
                // isEnabled and isLoading fall back to false while their LiveData has not yet
                // emitted.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        if (contest?.hasReceipt == true) {
                            // With a receipt, nothing is submitted here. The typed answer, or an
                            // empty string if none was observed, travels to the receipt screen
                            // inside ContestReceiptNavArgs.
                            navigator?.navigate(
                                ContestReceiptScreenDestination(
                                    ContestReceiptNavArgs(contest, answer?:"")
                                )
                            )
                        }
                        else {
                            // When the args hold no contest, tapping Next on this branch does
                            // nothing.
                            if (contest != null) {
                                // The callback gets the Outcome. Success logs the participation
                                // with the current mall's data and opens the success screen for
                                // the same contest. Failure shows its title and message in a
                                // dialog. Any other outcome is ignored.
                                viewModel.submitParticipation(contest.id) {
                                    when (it) {
                                        is Outcome.Success -> {
                                            AnalyticsHome.logContestParticipated(
                                                Repository.currentMall.value?.getMallData(),
                                                args.contest
                                            )
                                            navigator?.navigate(
                                                ContestSuccessScreenDestination(
                                                    ContestDetailsNavArgs(
                                                        contest
                                                    )
                                                )
                                            )
                                        }

                                        is Outcome.Failure -> {
                                            showErrorDialog(
                                                title = it.title,
                                                message = it.message,
                                            )
                                        }

                                        else -> {}
                                    }

                                }
                            }
                        }
                    },
                    isEnabled = isEnableNext ?: false,
                    isLoading = isLoading ?: false
                )
                VerticalSpacer(height = defaultDimensions.small)
                // Displays the daily and all-time counts built above, centred under the button.
                CustomText(
                    text = submissionCountToday,
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.Center,
                    color = darkGrey,
                    modifier = Modifier.fillMaxWidth(),)
                CustomText(
                    text = submissionCountAllTime,
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.Center,
                    color = darkGrey,
                    modifier = Modifier.fillMaxWidth(),)

                VerticalSpacer()
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun ContestQuestionScreenPreview() {
    // Renders with default ContestDetailsNavArgs and a null navigator, so back and navigation
    // calls are skipped through the safe calls.
    ContestQuestionScreen(
        args = ContestDetailsNavArgs(),
        navigator = null
    )
}
