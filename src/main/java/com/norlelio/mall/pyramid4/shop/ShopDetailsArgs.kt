/*
 * Carries a location id for shop details, from a bundle or directly; with a null bundle it stays
 * unset, and reading it throws.
 */
package com.norlelio.mall.pyramid4.shop

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class ShopDetailsArgs : BaseArgs {
    var locationId: Int by Delegates.notNull()

    constructor(bundle: Bundle?) : super() {
        bundle?.let {
            fromBundle(it)
        }
    }

    constructor(locationId: Int) : super() {
        this.locationId = locationId
    }
}
