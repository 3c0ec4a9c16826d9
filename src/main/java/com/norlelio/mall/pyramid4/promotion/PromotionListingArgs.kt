/*
 * Holds the arguments for a promotion listing. It can be built from a title with category lists,
 * from a title with a search term and promotion ids, or from a Bundle.
 */
package com.norlelio.mall.pyramid4.promotion

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class PromotionListingArgs : BaseArgs {
    lateinit var title: String
    var searchTerm: String? = null
    var promotionIds: List<Int>? = null
    var includeCategory: List<Int>? = null
    var excludeCategory: List<Int>? = null

    constructor(title: String, includeCategory: List<Int>? = null, excludeCategory: List<Int>? = null) {
        this.title = title
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
    }

    constructor(title: String, searchTerm: String, promotionIds: List<Int>?) {
        this.title = title
        this.searchTerm = searchTerm
        this.promotionIds = promotionIds
    }

    constructor(bundle: Bundle?) {
        // With a null bundle, fromBundle is not called and every field keeps its initial value.
        bundle?.let { fromBundle(it) }
    }
}
