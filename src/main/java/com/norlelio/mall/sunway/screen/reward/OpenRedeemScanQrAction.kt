/*
 * No-argument callback that opens the QR scan screen for redeeming this voucher, wrapping it in
 * CollectedRewardNavArgs. A null navigator makes it do nothing.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.screen.destinations.RedeemScanQRScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenRedeemScanQrAction(
    private val navigator: DestinationsNavigator?,
    private val voucher: CollectedVoucher
) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(RedeemScanQRScreenDestination(CollectedRewardNavArgs(voucher)))
    }
}
