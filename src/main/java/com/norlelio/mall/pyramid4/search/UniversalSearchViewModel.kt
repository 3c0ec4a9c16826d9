/*
 * Holds the search screen's state and exposes the repository's LiveData maps of promotions,
 * vouchers, events and shops. The inline getters read DataRepository on every access, so nothing
 * is cached here and all readers share the same objects. The list helpers take snapshots of the
 * current map values.
 */
package com.norlelio.mall.pyramid4.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository

class UniversalSearchViewModel : ViewModel() {
	inline val promotions: MutableLiveData<Map<Int, Promotion>>
		get() = DataRepository.promotions

	inline val vouchers: MutableLiveData<Map<String, OpenVoucher>>
		get() = DataRepository.openVouchers

	inline val events: MutableLiveData<Map<Int, Event>>
		get() = DataRepository.events

	inline val shops: MutableLiveData<Map<Int, Location>>
		get() = DataRepository.shops

	var searchTerm: String = ""
	var keywords: List<String> = emptyList()

	var promotionIds: List<Int>? = null
	var voucherCodes: List<String>? = null
	var eventIds: List<Int>? = null
	var shopIds: List<Int>? = null

	/**
	 * Each helper copies the current values into a new list and returns an empty list while the
	 * LiveData has no value.
	 */
	fun getPromos(): List<Promotion> = promotions.value?.values?.toMutableList() ?: mutableListOf()
	fun vouchersList(): List<OpenVoucher> = vouchers.value?.values?.toMutableList() ?: mutableListOf()
	fun eventsList(): List<Event> = events.value?.values?.toMutableList() ?: mutableListOf()
	fun shopsList(): List<Location> = shops.value?.values?.toMutableList() ?: mutableListOf()
}
