/*
 * Logs account-screen events through Analytics.track and pushes account settings to CleverTap as
 * profile properties. The interest edit does both. The email and SMS notification toggles only
 * update the profile and log no event.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.models.SystemCode

object AnalyticsAccount {

	/**
	 * Account
	 */
	fun logAccountSignUp() {
		Analytics.track("account_signup")
	}

	fun logAccountLogin() {
		Analytics.track("account_login")
	}

	fun logAccountLogout() {
		Analytics.track("account_logout")
	}

	fun logAccountViewed() {
		// Screen View
		Analytics.track("account_viewed")
	}

	fun logAccountQRCodeViewed() {
		// Screen View
		Analytics.track("account_qrcode_viewed")
	}

	fun logAccountProfileViewed() {
		// Screen View
		Analytics.track("account_profile_viewed")
	}

	fun logAccountProfileEdited() {
		// Screen Clicks
		Analytics.track("account_profile_edited")
	}

	fun logAccountInterestViewed() {
		// Screen View
		Analytics.track("account_interest_viewed")
	}

	fun logAccountInterestEdited(codes: List<SystemCode>) {
		// Screen Clicks
		Analytics.track("account_interest_edited")
		// Interest keys are joined with commas, so keys a and b give "a,b"; an empty list sends an
		// empty string.
		App.cleverTapInstance?.onUserLogin(mapOf("Interest" to codes.joinToString(",") { it.key }))
	}

	fun logAccountEmailNotification(isEnabled: Boolean) {
		// The email opt-in flag is stored as a profile property rather than logged as an event.
		App.cleverTapInstance?.onUserLogin(mapOf("MSG-email" to isEnabled))
	}

	fun logAccountSMSNotification(isEnabled: Boolean) {
		App.cleverTapInstance?.onUserLogin(mapOf("MSG-sms" to isEnabled))
	}
}
