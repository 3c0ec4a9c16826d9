/*
 * Carries the voucher number for the voucher details screen, built directly or from a Bundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class CollectedVoucherDetailsArgs : BaseArgs {
    lateinit var voucherNo: String

    constructor(voucherNo: String) {
        this.voucherNo = voucherNo
    }

    /**
     * With a null bundle, voucherNo stays unset and reading it throws.
     */
    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}
