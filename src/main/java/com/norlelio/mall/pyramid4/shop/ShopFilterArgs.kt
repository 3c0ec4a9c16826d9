package com.norlelio.mall.pyramid4.shop

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class ShopFilterArgs : BaseArgs {
    var includeCategory: List<Int>? = null
    var excludeCategory: List<Int>? = null

    constructor(
        includeCategory: List<Int>? = null,
        excludeCategory: List<Int>? = null
    ) : super() {
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
    }

    /**
     * A null bundle leaves both filters null, meaning no include or exclude rule.
     */
    constructor(bundle: Bundle?) : super() {
        bundle?.let { fromBundle(bundle) }
    }
}
