/*
 * Location callback that ignores its argument and does nothing.
 */
package com.norlelio.mall.sunway.screen.directory

import com.melviren.sunwaymalls.models.Location

private object ShopFieldLocationNoOp : (Location) -> Unit {
    override fun invoke(location: Location) = Unit
}
