/*
 * No-argument callback that opens the about screen for the voucher's mall, passing the mall data's
 * code. Nothing happens when mallData or the navigator is null.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenMallAboutAction(
    private val voucher: CollectedVoucher,
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        voucher.mallData?.let { crmMallData ->
            navigator?.navigate(AboutMallScreenDestination(crmMallData.code))
        }
    }
}
