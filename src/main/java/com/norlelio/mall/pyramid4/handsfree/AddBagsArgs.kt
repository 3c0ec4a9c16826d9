/*
 * Carries a request flag and a list of consignment ids as screen arguments. They are set directly,
 * or filled from a Bundle through the inherited fromBundle.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class AddBagsArgs : BaseArgs {
    /**
     * Reading this before it is assigned throws IllegalStateException, for example after the
     * Bundle constructor received null.
     */
    var isRequest: Boolean by Delegates.notNull()
    lateinit var consignmentId: List<String>

    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }

    constructor(isRequest: Boolean, consignmentId: List<String>) {
        this.isRequest = isRequest
        this.consignmentId = consignmentId
    }
}
