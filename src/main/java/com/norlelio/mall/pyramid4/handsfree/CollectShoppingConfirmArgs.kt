/*
 * Carries a list of int ids as screen arguments, set directly or filled from a Bundle through the
 * inherited fromBundle.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class CollectShoppingConfirmArgs : BaseArgs {
    /**
     * With a null Bundle this stays uninitialized, and reading it throws.
     */
    lateinit var ids: List<Int>

    constructor(ids: List<Int>) {
        this.ids = ids
    }

    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}
