/*
 * Click handler that submits a contest entry in two chained steps. When an image is chosen, the
 * view model uploads the receipt. If that succeeds and the contest is known, it sends the
 * participation with the stored answer and the returned receipt's uuid. A successful participation
 * logs an analytics event for the current mall and opens the success screen. A failure at either
 * step shows an error dialog with the outcome's title and message.
 */
package com.norlelio.mall.sunway.screen.contest

import android.net.Uri
import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.ContestSuccessScreenDestination
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class UploadReceiptAction(
    private val imageUri: State<Uri?>,
    private val viewModel: ContestReceiptViewModel,
    private val contest: Contest?,
    private val args: ContestReceiptNavArgs,
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        // With no image chosen the click does nothing, so no upload runs and no dialog appears.
        if (imageUri.value != null) {
            viewModel.uploadReceipt { result, receipt ->
                when (result) {
                    is Outcome.Success -> {
                        if (contest != null) {
                            // Runs only after the upload succeeds. A null receipt passes a null
                            // receiptUUID.
                            viewModel.submitParticipation(
                                contestId = contest.id,
                                answer = args.answer,
                                receiptUUID = receipt?.uuid
                            ) { participateResult ->
                                when (participateResult) {
                                    is Outcome.Success -> {
                                        // The current mall is read from Repository when the
                                        // participation succeeds, and a null mall passes null mall
                                        // data to the analytics call.
                                        val mallType = Repository.currentMall.value
                                        AnalyticsHome.logContestParticipated(
                                            mallType?.getMallData(),
                                            args.contest
                                        )
                                        // navigator is nullable, so with no navigator the success
                                        // screen is not opened, though the analytics event has
                                        // already been logged.
                                        navigator?.navigate(
                                            ContestSuccessScreenDestination(
                                                args = ContestDetailsNavArgs(
                                                    contest = contest
                                                )
                                            )
                                        )
                                    }
                                    is Outcome.Failure -> {
                                        showErrorDialog(participateResult.title, participateResult.message)
                                    }
                                }
                            }
                        }
                    }
                    is Outcome.Failure -> {
                        // Clears isLoading before showing the upload error.
                        viewModel.isLoading.value = false
                        showErrorDialog(result.title, result.message)
                    }
                }
            }
        }
    }
}
