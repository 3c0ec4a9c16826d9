package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class OpenVoucherDetailsViewModel(args: OpenVoucherDetailsArgs) : ViewModel() {

    val code: String = args.voucherCode

    /**
     * Read from DataRepository on each access, so voucher follows every update of the shared map.
     */
    private val _vouchers: MutableLiveData<Map<String, OpenVoucher>>
        get() = DataRepository.openVouchers

    /**
     * Null when the map has no entry for code.
     */
    val voucher = Transformations.map(_vouchers) { it?.get(code) }
    val shop = Transformations.map(voucher) { "About ${it?.shopObj?.title}" }
    val floor = Transformations.map(voucher) { "Go Now (${it?.shopObj?.levelText()}) \u25b6" }

    fun collectVoucher(callback: (Outcome) -> Unit) {
        SRMManager.collectVoucher(code) { callback(it) }
    }
}
