/*
 * Carries the card number of the cub to show, built directly or read back from a Bundle.
 */
package com.norlelio.mall.pyramid4.mall

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class LeoCubDetailsArgs : BaseArgs {
    var cardNo: String? = null

    constructor(cardNo: String) : super() {
        this.cardNo = cardNo
    }

    /**
     * A null bundle leaves cardNo null.
     */
    constructor(bundle: Bundle?) : super() {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }

}
