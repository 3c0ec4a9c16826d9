package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenTermsAction(private val navigator: DestinationsNavigator?,
                               private val voucherState: State<OpenVoucher?>
): () -> Unit {
    override fun invoke() {
        // This navigates even when the voucher or its terms are null, passing a null tnc.
        navigator?.navigate(TermsScreenDestination(voucherState.value?.tnc, true))
    }
}
