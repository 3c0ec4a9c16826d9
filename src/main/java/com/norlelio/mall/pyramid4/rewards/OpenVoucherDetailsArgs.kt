/*
 * Holds a voucher code as screen arguments, built directly from a code or read from a Bundle
 * through BaseArgs.fromBundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class OpenVoucherDetailsArgs : BaseArgs {

    lateinit var voucherCode: String

    constructor(voucherCode: String) : super() {
        this.voucherCode = voucherCode
    }

    /**
     * With a null bundle, voucherCode stays uninitialized, and reading it throws.
     */
    constructor(bundle: Bundle?) : super() {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }
}
