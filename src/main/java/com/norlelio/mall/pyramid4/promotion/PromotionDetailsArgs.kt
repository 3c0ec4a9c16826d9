/*
 * Holds the promotion id for the details screen; with a null bundle nothing sets it, so reading it
 * throws.
 */
package com.norlelio.mall.pyramid4.promotion

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class PromotionDetailsArgs : BaseArgs {

    var promotionId: Int by Delegates.notNull()

    constructor(promotionId: Int) {
        this.promotionId = promotionId
    }

    constructor(bundle: Bundle?) {
        bundle?.let { fromBundle(it) }
    }
}
