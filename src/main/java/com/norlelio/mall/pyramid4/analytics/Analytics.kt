/*
 * Sends named analytics events to both Firebase Analytics and CleverTap, and pushes member profile
 * fields to CleverTap. Every event helper goes through track. setUserId tags Firebase with the
 * stored member id and then calls setUserProfile, which reads the member from DataRepository.
 * setUserLaunch fetches collected vouchers first and reads the repository only once the fetch
 * calls back.
 */
package com.norlelio.mall.pyramid4.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.utils.toBundle

/**
 * Analytics event and property names...
 *
 * 1. Use underscore case
 * 2. MUST have [screen]_[noun]_[past-tense-verb] format
 * 3. Avoid generic words (tap, action, success, change, alert)
 */
object Analytics {
	/**
	 * Joins category codes with commas, so codes A and B give "A,B"; a null list gives an empty
	 * string.
	 */
	fun List<Category>?.encode(): String {
		return this?.joinToString(",") { it.code } ?: ""
	}

	/**
	 * A null params map logs the event with no parameters; if there is no CleverTap instance, only
	 * Firebase receives the event.
	 */
	fun track(id: String, params: Map<String, Any?>? = null) {
		// Firebase
		FirebaseAnalytics.getInstance(App.context).logEvent(id, params?.toBundle())

		// CleverTap
		App.cleverTapInstance?.pushEvent(id, params)
	}

	fun setUserId() {
		FirebaseAnalytics.getInstance(App.context).setUserId(SharedPreferences.memberId)
		setUserProfile()
	}

	fun setUserProfile() {
		val member = DataRepository.member.value
		// The profile is pushed only when both the stored member id and the loaded member exist.
		if (SharedPreferences.memberId != null && member != null) {
			val profileUpdate = mutableMapOf<String, Any?>(
				"Name" to member.name,
				"Identity" to SharedPreferences.memberId!!,
				"Email" to member.email,
				"Phone" to member.mobileNo,
				"Gender" to member.genderCode,
				"MSG-push" to true,
			)
			// DOB is nullable
			member.dob?.let {
				// The DOB key is added only when the member has a date of birth.
				profileUpdate["DOB"] = it
			}
			App.cleverTapInstance?.onUserLogin(profileUpdate)
		}
	}

	fun setUserLaunch() {
		SRMManager.getCollectedVouchers(1) {
			val collectedVouchers = DataRepository.collectedVoucher.value
			val validToCV = collectedVouchers?.values?.firstOrNull { it.validTo != null }
			// If no voucher has an expiry date, nothing is sent.
			val validTo = validToCV?.validTo ?: return@getCollectedVouchers
			App.cleverTapInstance?.onUserLogin(mapOf("Voucher Expiry" to validTo))
		}
	}

	fun logMallTabViewed() = track("mall_tab_viewed")
	fun logDirectoryTabViewed() = track("directory_tab_viewed")
	fun logRewardTabViewed() = track("reward_tab_viewed")
	fun logInboxTabViewed() = track("inbox_tab_viewed")
	fun logAccountTabViewed() = track("account_tab_viewed")
}
