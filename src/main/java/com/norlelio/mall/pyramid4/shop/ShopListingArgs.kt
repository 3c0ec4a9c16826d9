/*
 * Holds the arguments for a shop listing, set either as a search (term and optional shop ids) or
 * as a category include or exclude list, or read back from a Bundle.
 */
package com.norlelio.mall.pyramid4.shop

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class ShopListingArgs : BaseArgs {
    lateinit var title: String
    var searchTerm: String? = null
    var shopIds: List<Int>? = null
    var isSearchEnabled: Boolean? = null

    //set either
    var includeCategory: List<Int>? = null
    var excludeCategory: List<Int>? = null

    /**
     * Search mode leaves both category lists null.
     */
    constructor(title: String, searchTerm: String, shopIds: List<Int>?, isSearchEnabled: Boolean? = null) {
        this.title = title
        this.searchTerm = searchTerm
        this.shopIds = shopIds
        this.isSearchEnabled = isSearchEnabled
    }

    constructor(title: String, includeCategory: List<Int>? = null, excludeCategory: List<Int>? = null, isSearchEnabled: Boolean? = null) {
        this.title = title
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
        this.isSearchEnabled = isSearchEnabled
    }

    constructor(bundle: Bundle?) {
        // A null bundle sets nothing, so title stays uninitialised and reading it would throw.
        bundle?.let { fromBundle(it) }
    }

}
