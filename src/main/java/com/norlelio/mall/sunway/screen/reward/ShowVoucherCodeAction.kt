/*
 * Shows the voucher's id, not its code field, through the error dialog helper under the title
 * Voucher Code.
 */
package com.norlelio.mall.sunway.screen.reward

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.utils.showErrorDialog

class ShowVoucherCodeAction(
    private val voucher: CollectedVoucher
) : () -> Unit {
    override fun invoke() {
        showErrorDialog(
            "Voucher Code",
            voucher.id,
            "OK"
        )
    }
}
