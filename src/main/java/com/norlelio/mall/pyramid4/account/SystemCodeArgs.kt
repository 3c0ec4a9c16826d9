/*
 * Holds a picker's filter and optional preselected system codes, set directly or restored from a
 * Bundle by the inherited fromBundle.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle

import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

@Suppress("CanBeParameter")
class SystemCodeArgs : BaseArgs {

    /**
     * Reading it before assignment throws IllegalStateException.
     */
    var filter by Delegates.notNull<Int>()
    var selectedItems : List<SystemCode>? = null

    constructor(filter: Int, selectedItems : List<SystemCode>? = null) : super() {
        this.filter = filter
        this.selectedItems = selectedItems
    }

    constructor(bundle: Bundle) : super() { fromBundle(bundle) }

}
