package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.getShopsObj
import com.norlelio.mall.sunway.screen.destinations.ParticipatingShopsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenParticipatingShopsAction(
    private val voucher: CollectedVoucher,
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        val shops = getShopsObj(voucher)
        // Navigates even when the shop list is empty, unlike the first-shop and map actions.
        navigator?.navigate(ParticipatingShopsScreenDestination(ParticipatingShopsNavArgs(shops)))
    }
}
