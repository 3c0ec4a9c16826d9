/*
 * No-argument callback that opens a map for the voucher's first shop in shopsObj. An empty list
 * does nothing, and a possibly null navigator is passed to launchMap as it is.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class LaunchMapAction(
    private val voucher: CollectedVoucher,
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        voucher.shopsObj.firstOrNull()?.let { location ->
            launchMap(navigator, location)
        }
    }
}
