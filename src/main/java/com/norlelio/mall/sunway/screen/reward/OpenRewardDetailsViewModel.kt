/*
 * Holds one voucher's detail-screen state, keyed by the code it is built with. The voucher and
 * login state come from Repository, while the loading and success-dialog flags belong to this view
 * model.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMCollectVoucherAPI

class OpenRewardDetailsViewModel(private val voucherCode: String): ViewModel() {
	
	private val openVouchers: MutableLiveData<Map<String, OpenVoucher>>
		get() = Repository.openVouchers
	/**
	 * This is mapped once at construction and yields null while the map is null or lacks this
	 * code.
	 */
	val voucher: LiveData<OpenVoucher?> =
		openVouchers.map { it?.get(voucherCode) }
	val isLoading = MutableLiveData<Boolean>(false)
	
	val isLoggedIn: MutableLiveData<Boolean>
		get() = Repository.isLoggedIn
	val isSuccessCollectDialog = MutableLiveData<Boolean>(false)
	
	fun collectVoucher(outcome: (Outcome) -> Unit) {
		isLoading.value = true
		
		CRMCollectVoucherAPI.request(voucherCode) {
			// Loading is cleared before the outcome is passed on, so the caller already sees a
			// finished state.
			isLoading.value = false
			outcome(it)
		}
	}
	
}
