/*
 * Carries the QR string and order ids to the QR screen, either set directly or filled from a
 * bundle through fromBundle.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class CollectShoppingQrCodeArgs: BaseArgs {
    lateinit var qrCode: String
    lateinit var ids: List<Int>

    constructor(qrCode: String, ids: List<Int>) {
        this.qrCode = qrCode
        this.ids = ids
    }

    constructor(bundle: Bundle?) {
        bundle?.run { fromBundle(this) }
    }
}
