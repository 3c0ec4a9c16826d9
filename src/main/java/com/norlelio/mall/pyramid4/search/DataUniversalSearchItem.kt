/*
 * Defines the rows of a sectioned search results list: each of four content kinds has a header
 * row, which carries a title and a total count, and an item row, which wraps one model object.
 * Every row exposes a Long id that a list differ can use to match rows across updates.
 */
package com.norlelio.mall.pyramid4.search

import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Promotion

sealed class DataUniversalSearchItem {
	abstract val id: Long

	data class PromotionHeaderItem(
		val title: String,
		val size: Int
	) : DataUniversalSearchItem() {
		/**
		 * A header's id is its title's hash, so a header with the same title keeps the same id
		 * when the list is rebuilt.
		 */
		override val id = title.hashCode().toLong()
	}

	data class PromotionItem(
		val promotion: Promotion
	) : DataUniversalSearchItem() {
		override val id = promotion.id.toLong()
	}

	data class VoucherHeaderItem(
		val title: String,
		val size: Int
	) : DataUniversalSearchItem() {
		override val id = title.hashCode().toLong()
	}

	data class VoucherItem(
		val voucher: OpenVoucher
	) : DataUniversalSearchItem() {
		/**
		 * Vouchers are keyed by their code, not a numeric id, so the id is the code's hash widened
		 * to Long.
		 */
		override val id = voucher.code.hashCode().toLong()
	}


	data class EventHeaderItem(
		val title: String,
		val size: Int
	) : DataUniversalSearchItem() {
		override val id = title.hashCode().toLong()
	}

	data class EventItem(
		val event: Event
	) : DataUniversalSearchItem() {
		override val id = event.id.toLong()
	}

	data class ShopHeaderItem(
		val title: String,
		val size: Int
	) : DataUniversalSearchItem() {
		override val id = title.hashCode().toLong()
	}

	data class ShopItem(
		val shop: Location
	) : DataUniversalSearchItem() {
		override val id = shop.id.toLong()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as DataUniversalSearchItem
		return id == other.id
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}
}
