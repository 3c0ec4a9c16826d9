/*
 * Exposes one collected voucher, looked up by number in the repository's shared map, along with
 * shop and floor label text derived from it. getTerms fetches the terms on demand.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class CollectedVoucherDetailsViewModel (args: CollectedVoucherDetailsArgs) : ViewModel() {
	val voucherNo = args.voucherNo
	
	private val _vouchers: MutableLiveData<Map<String, CollectedVoucher>> get() = DataRepository.collectedVoucher
	/**
	 * Emits null when the map is null or has no entry for voucherNo.
	 */
	val voucher: LiveData<CollectedVoucher?> = _vouchers.map { it?.get(voucherNo) }
	val shop: LiveData<String> = voucher.map { "About ${it?.shopObj?.title}" }
	fun getTerms(callback: (Outcome, String?) -> Unit) {
		// When no voucher is loaded yet, the request is skipped and the callback is never invoked.
		voucher.value?.let { SRMManager.getOpenVoucher(it.name, it.code, it.isRedeemable) { s, v -> callback(s, v?.termsHTML) } }
	}
	val floor: LiveData<String> = voucher.map { "Go Now ${it?.shopObj?.levelText()}" }
}
