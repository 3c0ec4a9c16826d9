package com.norlelio.mall.pyramid4.shop

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class ShopBrandsArgs : BaseArgs {
    /**
     * The brand category to list; reading it after a null bundle throws IllegalStateException.
     */
    var categoryId: Int by Delegates.notNull()

    constructor(bundle: Bundle?) : super() {
        bundle?.let { fromBundle(it) }
    }

    constructor(categoryId: Int) : super() {
        this.categoryId = categoryId
    }
}
