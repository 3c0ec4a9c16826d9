/*
 * Exposes one voucher from the repository's shared voucher map, looked up by the code from the
 * arguments, plus display strings derived from it, and forwards collection of that code to
 * SRMManager.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class OpenVoucherDetailsViewModel(args: OpenVoucherDetailsArgs) : ViewModel() {

    val code: String = args.voucherCode

    private val _vouchers: MutableLiveData<Map<String, OpenVoucher>>
        get() = DataRepository.openVouchers

    /**
     * Null when the map lacks this code, which the fragment treats as not collectable.
     */
    val voucher = _vouchers.map { it?.get(code) }
    val shop = voucher.map { "About ${it?.shopObj?.title}" }
    val floor = voucher.map { "Go Now (${it?.shopObj?.levelText()}) \u25b6" }

    fun collectVoucher(callback: (Outcome) -> Unit) {
        SRMManager.collectVoucher(code) { callback(it) }
    }
}
