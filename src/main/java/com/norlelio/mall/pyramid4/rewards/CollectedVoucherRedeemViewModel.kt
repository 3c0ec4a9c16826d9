/*
 * Holds the scanned code for one voucher redemption and matches it against the cached locations
 * before asking SRMManager to redeem the voucher.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class CollectedVoucherRedeemViewModel(val args: CollectedVoucherRedeemArgs) : ViewModel() {

    val voucherNo : String = args.voucherCode

    val qrCode = MutableLiveData<String>().apply { value = "" }

    /**
     * Read from the repository on each access, so it can be null.
     */
    val voucher : CollectedVoucher? get() = DataRepository.collectedVoucher.value?.get(args.voucherCode)

    fun redeemVoucher(callback: ((Outcome)->Unit)) {
        // The scanned code must equal a cached location's qrCode; if several match, the first one
        // wins.
        val location = DataRepository.locations.value?.values?.firstOrNull { it.qrCode == qrCode.value }
        if (location==null) {
            // No request is sent when nothing matches, including when locations are not loaded.
            callback(Outcome.Failure("Invalid code!"))
            return
        }
        SRMManager.redeemVoucher(listOf(args.voucherCode), location.id.toString()) { callback(it) }
    }
}
