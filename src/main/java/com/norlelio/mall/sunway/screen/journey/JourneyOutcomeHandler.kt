/*
 * Turns the outcome of a task-completion request into navigation. On success it picks a success
 * screen type from the completion type returned by the scan screen and from the returned status,
 * logs an analytics event on the activity path, then opens the success screen. On failure it shows
 * an error dialog with the outcome's title and message. Its signature matches the callback that
 * JourneyDetailsViewModel.completeJourneyTask takes.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getCompletedTaskId
import com.norlelio.mall.sunway.data.manager_cms.models.getCompletedTaskTitle
import com.norlelio.mall.sunway.screen.destinations.JourneySuccessScreenDestination
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult

class JourneyOutcomeHandler(
    private val result: NavResult<JourneyScanQRNavResultsArgs>,
    private val args: JourneyDetailsNavArgs,
    private val navigator: DestinationsNavigator?,
    private val journeyState: State<Journey?>,
) : (Outcome, JourneyTaskDonesStatus?) -> Unit {
    override fun invoke(outcome: Outcome, status: JourneyTaskDonesStatus?) {
        when (outcome) {
            is Outcome.Success -> {
                // Success is only expected after the scan screen delivered a value; a result that
                // is not NavResult.Value makes this cast throw ClassCastException.
                val type = when ((result as NavResult.Value<JourneyScanQRNavResultsArgs>).value.completionType) {
                    JourneyCompletionType.JOURNEY -> {
                        JourneySuccessType.REDEEM_SUCCESS
                    }
                    JourneyCompletionType.ACTIVITY -> {
                        when {
                            // autoRedeem is checked before redeemable: with autoRedeem true,
                            // isRedeemed false and redeemable true, the result is STAMP_COLLECTED,
                            // not JOURNEY_COMPLETED_MANUAL.
                            status?.autoRedeem == true -> {
                                if (status.isRedeemed == true) {
                                    // Redeemed events log the live journey from journeyState,
                                    // while task-done events log the args.journey passed at
                                    // navigation.
                                    AnalyticsHome.logJourneyRedeemed(
                                        Repository.currentMall.value?.getMallData(),
                                        journeyState.value
                                    )
                                    JourneySuccessType.JOURNEY_COMPLETED_AUTO
                                } else {
                                    // status is non-null here, because autoRedeem == true could
                                    // not hold on a null status.
                                    AnalyticsHome.logJourneyTaskDone(
                                        Repository.currentMall.value?.getMallData(),
                                        args.journey,
                                        status.getCompletedTaskId(),
                                        status.getCompletedTaskTitle()
                                    )
                                    JourneySuccessType.STAMP_COLLECTED
                                }
                            }
                            // Reached only when autoRedeem is not true.
                            status?.redeemable == true -> {
                                AnalyticsHome.logJourneyRedeemed(
                                    Repository.currentMall.value?.getMallData(),
                                    journeyState.value
                                )
                                JourneySuccessType.JOURNEY_COMPLETED_MANUAL
                            }
                            else -> {
                                // Also the path for a null status, in which case the task id and
                                // title are logged as null.
                                AnalyticsHome.logJourneyTaskDone(
                                    Repository.currentMall.value?.getMallData(),
                                    args.journey,
                                    status?.getCompletedTaskId(),
                                    status?.getCompletedTaskTitle()
                                )
                                JourneySuccessType.STAMP_COLLECTED
                            }
                        }
                    }
                    else -> {
                        JourneySuccessType.STAMP_COLLECTED
                    }
                }
                // With a null navigator the type is still computed and analytics still logged, but
                // no screen opens.
                navigator?.navigate(JourneySuccessScreenDestination(JourneySuccessNavArgs(type)))
            }
            is Outcome.Failure -> showErrorDialog(outcome.title, outcome.message)
        }
    }
}
