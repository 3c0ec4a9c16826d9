/*
 * Collects the screen's voucher for a signed-in user and sends anyone else to the welcome screen.
 * A successful outcome logs the voucher and sets the view model's success-dialog flag, while a
 * failure shows an error dialog.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class CollectVoucherAction(private val viewModel: OpenRewardDetailsViewModel,
                                    private val navigator: DestinationsNavigator?,
                                    private val isLoggedInState: State<Boolean?>,
                                    private val voucherState: State<OpenVoucher?>,
): () -> Unit {

    override fun invoke() {
        // Only an exact true counts as signed in, so a null login state is treated like false.
        if(isLoggedInState.value == true) {
            viewModel.collectVoucher { outcome ->
                if(outcome is Outcome.Success) {
                    // This is read when the request answers rather than at tap time, so it may be
                    // null.
                    val voucher = voucherState.value
                    AnalyticsRewards.logRewardCollected(voucher)
                    viewModel.isSuccessCollectDialog.value = true
                }
                else if(outcome is Outcome.Failure) {
                    showErrorDialog(outcome.title, outcome.message)
                }
            }
        }
        else {
            // Guests have to sign in before collecting a voucher
            navigator?.navigate(WelcomeScreenDestination)
        }
    }
}
