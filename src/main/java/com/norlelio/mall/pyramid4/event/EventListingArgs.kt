/*
 * Carries the arguments for an event listing: a title, plus either category include and exclude
 * lists or a search term with event ids. The Bundle constructor fills the fields through
 * fromBundle.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class EventListingArgs : BaseArgs {
    lateinit var title: String
    var searchTerm: String? = null
    var eventIds: List<Int>? = null
    var includeCategory: List<Int>? = null
    var excludeCategory: List<Int>? = null

    @Suppress("unused")
    constructor(title: String, includeCategory: List<Int>? = null, excludeCategory: List<Int>? = null) {
        this.title = title
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
    }

    @Suppress("unused")
    constructor(title: String, searchTerm: String, eventIds: List<Int>?) {
        this.title = title
        this.searchTerm = searchTerm
        this.eventIds = eventIds
    }

    /**
     * With a null bundle nothing is set, so reading title throws
     * UninitializedPropertyAccessException.
     */
    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}
