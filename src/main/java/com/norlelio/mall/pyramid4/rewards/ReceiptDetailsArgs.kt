/*
 * Carries a receipt id, built either from a value or from a Bundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class ReceiptDetailsArgs : BaseArgs {
    lateinit var receiptId: String


    constructor(receiptId: String) : super() {
        this.receiptId = receiptId
    }

    /**
     * receiptId is set only if fromBundle sets it. Otherwise, reading it throws.
     */
    constructor(bundle: Bundle) {
        this.fromBundle(bundle)
    }


}
