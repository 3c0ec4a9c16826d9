/*
 * Opens a map for the first shop listed on the current voucher.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenFirstShopMapAction(private val voucherState: State<OpenVoucher?>,
                                      private val navigator: DestinationsNavigator?
): () -> Unit {
    override fun invoke() {
        val voucher = voucherState.value
        voucher?.let { vcr ->
            vcr.shopsObj?.let { shops ->
                shops.firstOrNull()?.let { shop ->
                    launchMap(navigator, shop)
                }
            }
        }
    }
}
