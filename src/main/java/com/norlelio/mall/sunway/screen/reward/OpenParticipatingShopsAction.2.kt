package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.screen.destinations.ParticipatingShopsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenParticipatingShopsAction(private val voucherState: State<OpenVoucher?>,
                                            private val navigator: DestinationsNavigator?
): () -> Unit {
    override fun invoke() {
        val voucher = voucherState.value
        // Navigation is skipped only when the voucher or shopsObj is null; an empty shopsObj still
        // navigates.
        voucher?.let { vcr ->
            vcr.shopsObj?.let { shops ->
                navigator?.navigate(ParticipatingShopsScreenDestination(ParticipatingShopsNavArgs(shops)))
            }
        }
    }
}
