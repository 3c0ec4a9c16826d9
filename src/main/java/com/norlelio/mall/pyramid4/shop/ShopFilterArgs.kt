package com.norlelio.mall.pyramid4.shop

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class ShopFilterArgs : BaseArgs {
    var includeCategory: List<Int> = listOf()
    var excludeCategory: List<Int> = listOf()

    constructor(
        includeCategory: List<Int> = listOf(),
        excludeCategory: List<Int> = listOf()
    ) : super() {
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
    }

    /**
     * A null bundle leaves both filters as empty lists, meaning no include or exclude rule.
     */
    constructor(bundle: Bundle?) : super() {
        bundle?.let { fromBundle(bundle) }
    }
}
