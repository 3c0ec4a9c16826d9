/*
 * Calls the go callback with a null shop id every time.
 */
package com.norlelio.mall.sunway.screen.map

internal class MapViewGoWithoutId(
    private val onClickGo: (targetShopId: Int?) -> Unit,
) : () -> Unit {

    override fun invoke() = onClickGo(null)
}
