package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.screen.destinations.ParticipatingShopsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenParticipatingShopsAction(
    private val voucher: CollectedVoucher?,
    private val navigator: DestinationsNavigator?,
    private val voucherState: State<OpenVoucher?>? = null
) : () -> Unit {
    /**
     * For an open voucher, read from its state when tapped.
     */
    internal constructor(voucherState: State<OpenVoucher?>, navigator: DestinationsNavigator?) :
            this(null, navigator, voucherState)

    override fun invoke() {
        // A collected voucher navigates even when the shop list is empty, unlike the first-shop
        // and map actions. An open voucher is skipped only when it is null; an empty shopsObj
        // still navigates.
        val shops = voucher?.shopsObj ?: voucherState?.value?.shopsObj ?: return
        navigator?.navigate(ParticipatingShopsScreenDestination(ParticipatingShopsNavArgs(shops)))
    }
}
