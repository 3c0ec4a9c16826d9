/*
 * Holds a voucher catalogue's optional search term and voucher codes, either set directly or read
 * from a Bundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class VoucherCatalogueArgs : BaseArgs {

    var searchTerm: String? = null
    var voucherCodes: List<String>? = null

    constructor(searchTerm: String, voucherCodes: List<String>?) : super() {
        this.searchTerm = searchTerm
        this.voucherCodes = voucherCodes
    }

    /**
     * A null bundle leaves both fields null.
     */
    constructor(bundle: Bundle?) : super() {
        bundle?.let {
            fromBundle(it)
        }
    }
}
