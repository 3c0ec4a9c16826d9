/*
 * Outcome callback for a voucher redeem request. On success it logs the redemption to analytics
 * and opens the success screen with the voucher code. On failure it shows an error dialog with the
 * failure's title and message.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.RedeemSuccessScreenDestination
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class RedeemOutcomeHandler(
    private val voucher: CollectedVoucher,
    private val navigator: DestinationsNavigator?,
) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        when (outcome) {
            is Outcome.Success -> {
                // Logging runs before navigation, so the redemption is recorded even when the
                // navigator is null.
                AnalyticsRewards.logRewardRedeemed(voucher)
                navigator?.navigate(RedeemSuccessScreenDestination(voucher.code))
            }

            is Outcome.Failure -> showErrorDialog(
                outcome.title,
                outcome.message
            )
        }
    }
}
