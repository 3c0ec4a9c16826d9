/*
 * Opens the about-mall screen for the mall linked to the current voucher.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenAboutMallAction(private val voucherState: State<OpenVoucher?>,
                                   private val navigator: DestinationsNavigator?
): () -> Unit {
    override fun invoke() {
        val voucher = voucherState.value
        // Nothing happens when the voucher, its mall data or the navigator is null; the
        // destination is chosen by the mall's code.
        voucher?.mallData?.let { mall ->
            navigator?.navigate(AboutMallScreenDestination(mall.code))
        }
    }
}
