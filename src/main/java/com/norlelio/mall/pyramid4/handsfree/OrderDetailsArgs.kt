/*
 * Holds the order id for the details screen, set directly or filled from a Bundle.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class OrderDetailsArgs : BaseArgs {
    var orderId by Delegates.notNull<Int>()

    constructor(orderId: Int) {
        this.orderId = orderId
    }

    /**
     * With a null bundle, orderId stays unset, and reading it throws IllegalStateException.
     */
    constructor(bundle: Bundle?) {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }
}
