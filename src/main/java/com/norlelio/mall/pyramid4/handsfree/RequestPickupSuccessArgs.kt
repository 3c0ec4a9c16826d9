/*
 * Holds the isRequest flag for the pickup success screen; because of Delegates.notNull, any read
 * throws IllegalStateException until the flag is assigned.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class RequestPickupSuccessArgs : BaseArgs {
    var isRequest: Boolean by Delegates.notNull()

    constructor(bundle: Bundle?) {
        // get data from bundle
        if (bundle != null) {
            fromBundle(bundle)
        }
    }

    constructor(isRequest: Boolean) {
        this.isRequest = isRequest
    }
}
