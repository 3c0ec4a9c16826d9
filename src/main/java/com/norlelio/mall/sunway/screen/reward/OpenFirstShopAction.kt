/*
 * No-argument callback that opens the details screen of the voucher's first shop in shopsObj,
 * identified by its id. It does nothing when the list is empty or the navigator is null.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenFirstShopAction(
    private val voucher: CollectedVoucher,
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        voucher.shopsObj.firstOrNull()?.let { location ->
            navigator?.navigate(ShopDetailsScreenDestination(location.id))
        }
    }
}
