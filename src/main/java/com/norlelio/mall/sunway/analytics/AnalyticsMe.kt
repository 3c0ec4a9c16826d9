/*
 * Turns account, membership, info-page and notification-preference actions into named events
 * passed to Analytics.track. Most calls send only the event name; some add a small payload keyed
 * by mall code or by an id and title pair. Interest and notification preferences are also pushed,
 * or only pushed, as profile properties to the CleverTap instance held by App. The object holds no
 * state, so the methods can be called in any order.
 */
package com.norlelio.mall.sunway.analytics

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.App

object AnalyticsMe {
    fun logSunwayPalsViewed(mall: Mall?) {
        // A null mall still sends the event; mall?.code then puts a null value under "mall". The
        // two SunwayPals methods below behave the same way.
        val payload: Map<String, Any?> = mapOf("mall" to mall?.code)
        Analytics.track("sunwaypals_viewed", payload)
    }

    fun logSunwayPalsQrCodeViewed(mall: Mall?) {
        val payload: Map<String, Any?> = mapOf("mall" to mall?.code)
        Analytics.track("sunwaypals_qrcode_viewed", payload)
    }

    fun logSunwayPalsSignUp(mall: Mall?) {
        val payload: Map<String, Any?> = mapOf("mall" to mall?.code)
        Analytics.track("sunwaypals_signup", payload)
    }

    fun logAccountSignUp(signupLocationCode: String) {
        // The code goes under "preferred_mall" rather than "mall" and is passed through unchanged.
        val payload: Map<String, Any?> = mapOf("preferred_mall" to signupLocationCode)
        Analytics.track("account_signup", payload)
    }

    fun logAccountLogin() {
        Analytics.track("account_login")
    }

    fun logAccountLogout() {
        Analytics.track("account_logout")
    }

    fun logAccountQRCodeViewed() {
        Analytics.track("account_qrcode_viewed")
    }

    fun logAccountProfileViewed() {
        Analytics.track("account_profile_viewed")
    }

    fun logAccountProfileEdited() {
        Analytics.track("account_profile_edited")
    }

    fun logAccountCarPlateViewed() {
        Analytics.track("account_carplate_viewed")
    }

    fun logAccountCarPlateSubmitted() {
        Analytics.track("account_carplate_submitted")
    }

    fun logAccountCarPlateEdited() {
        Analytics.track("account_carplate_edited")
    }

    fun logAccountCarPlateDeleted() {
        Analytics.track("account_carplate_deleted")
    }

    fun logAccountInterestViewed() {
        Analytics.track("account_interest_viewed")
    }

    fun logAccountInterestEdited(codes: List<AscentisSystemCode>) {
        Analytics.track("account_interest_edited")
        // Codes are joined with commas, so "A" and "B" give "A,B", and an empty list gives "".
        // When cleverTapInstance is null this profile update is skipped, but the track call above
        // has already run.
        App.cleverTapInstance?.onUserLogin(
            mapOf("Interest" to codes.joinToString(",") { it.code })
        )
    }

    fun logAccountChangePasswordViewed() {
        Analytics.track("account_change_password_viewed")
    }

    fun logAccountChangePasswordEdited() {
        Analytics.track("account_change_password_edited")
    }

    fun logContactUsViewed() {
        Analytics.track("contact_us_viewed")
    }

    fun logBrandChatViewed(mall: Mall?) {
        // Unlike the SunwayPals events, a null mall sends no event at all.
        if (mall == null) {
            return
        }
        // The id gets an "id-" prefix, so a mall id of 7 becomes "id-7".
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${mall.id}",
            "name" to mall.title,
        )
        Analytics.track("brandchat_viewed", payload)
    }

    fun logTermsViewed() {
        Analytics.track("terms_viewed")
    }

    fun logPrivacyViewed() {
        Analytics.track("privacy_viewed")
    }

    fun logAboutUsViewed() {
        Analytics.track("about_us_viewed")
    }

    fun logAboutMallViewed(mall: Mall?) {
        // Same null rule and payload shape as logBrandChatViewed, under a different event name.
        if (mall == null) {
            return
        }
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${mall.id}",
            "name" to mall.title,
        )
        Analytics.track("about_mall_viewed", payload)
    }

    fun logAccountEmailNotification(isEnabled: Boolean) {
        // This preference goes only to CleverTap as a boolean "MSG-email" property, never through
        // Analytics.track. When the instance is null, nothing is recorded.
        App.cleverTapInstance?.onUserLogin(
            mapOf("MSG-email" to isEnabled)
        )
    }

    fun logAccountSMSNotification(isEnabled: Boolean) {
        // This is the SMS counterpart of the email preference, stored under "MSG-sms".
        App.cleverTapInstance?.onUserLogin(
            mapOf("MSG-sms" to isEnabled)
        )
    }
}
