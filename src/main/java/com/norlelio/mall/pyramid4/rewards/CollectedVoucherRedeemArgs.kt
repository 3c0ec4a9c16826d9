/*
 * Carries the voucher code to the redeem screen, built either directly or from a fragment argument
 * Bundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class CollectedVoucherRedeemArgs : BaseArgs {
    lateinit var voucherCode : String
    constructor(voucherCode: String) {
        this.voucherCode = voucherCode
    }
    constructor(bundle: Bundle?) {
        if (bundle!=null) fromBundle(bundle)
    }
}
