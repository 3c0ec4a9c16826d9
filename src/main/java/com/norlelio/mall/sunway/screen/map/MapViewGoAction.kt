/*
 * On click, passes the id of the shop the state holds at that moment to the go callback, or null
 * when no shop is set.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

internal class MapViewGoAction(
    private val onClickGo: (targetShopId: Int?) -> Unit,
    private val targetShop: State<Location?>
) : () -> Unit {

    override fun invoke() {
        val mTargetShop = targetShop.value
        onClickGo(mTargetShop?.id)
    }
}
