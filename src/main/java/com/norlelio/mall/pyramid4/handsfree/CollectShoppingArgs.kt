/*
 * Carries an optional selected item number as screen arguments. It is set directly or filled from
 * a Bundle through the inherited fromBundle; a null Bundle leaves it null.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class CollectShoppingArgs : BaseArgs {

    var selectedItem: Int? = null

    constructor(selectedItem: Int?) {
        this.selectedItem = selectedItem
    }

    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}
