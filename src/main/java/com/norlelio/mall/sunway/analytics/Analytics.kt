/*
 * Sends app events and user identity to two analytics backends: Firebase Analytics and, when App
 * holds an instance, CleverTap. Each screen-specific helper in this package goes through track,
 * which forwards the same event name and parameters to both backends. setUserId, setUserProfile
 * and setUserLaunch push member details read from SharedPreferences and Repository.
 */
package com.norlelio.mall.sunway.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.sunwaymalls.models.Category
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetMyRewardsAPI
import com.norlelio.mall.sunway.data.manager_crm.models.updatedDOBDate
import com.norlelio.mall.sunway.utils.toBundle
import java.util.LinkedHashMap

object Analytics {

    /**
     * Joins category codes with commas, so codes FOOD and KIDS give "FOOD,KIDS"; a null or empty
     * list gives an empty string.
     */
    fun encode(categories: List<Category>?): String = categories?.joinToString(",") { it.code }.orEmpty()
    fun track(id: String, params: Map<String, Any?>? = null) {
        FirebaseAnalytics.getInstance(App.context).logEvent(id, params?.toBundle())
        App.cleverTapInstance?.pushEvent(id, params)
    }

    /**
     * The Firebase identity comes from the stored member id, and then the CleverTap profile is
     * refreshed from that id.
     */
    fun setUserId() {
        FirebaseAnalytics.getInstance(App.context).setUserId(SharedPreferences.memberId)
        setUserProfile()
    }

    fun setUserProfile(isNewSignUp:Boolean = false) {
        val profile = Repository.profile.value
        // Both the member id and a loaded profile are needed; without either, nothing is sent.
        if (SharedPreferences.memberId == null || profile == null) return
        val profileMap = LinkedHashMap<String, Any>().apply {
            put("Name", profile.name)
            put("Identity", SharedPreferences.memberId!!)
            put("Email", profile.email)
            put("Phone", profile.mobileNo)
            put("Gender", "${profile.gender}")
            // The push and SMS opt-ins are added only when the caller flags a new sign-up.
            if(isNewSignUp){
                put("MSG-push", true) //push notification
                put("MSG-sms", true) //sms notification
            }            
            profile.updatedDOBDate?.let {
                put("DOB", it)
            }
        }

        // pass <String, Object>map to user login
        App.cleverTapInstance?.onUserLogin(profileMap)
    }

    fun setUserLaunch() {
        // A null login state counts as logged out.
        if (Repository.isLoggedIn.value != true) return
        // after the rewards refresh, report the earliest voucher expiry
        CRMGetMyRewardsAPI.request {
            val vouchers = Repository.collectedVouchers.value
            // Picks the voucher with the smallest validTo; a null or empty list sends nothing.
            val item = vouchers?.minByOrNull { it.validTo }
            if (item != null) {
                App.cleverTapInstance?.onUserLogin(mapOf("Voucher Expiry" to item.validTo))
            }
        }
    }

    /**
     * Tab events carry no parameters, so Firebase receives a null bundle.
     */
    fun logHomeTabViewed() {
        track("home_tab_viewed")
    }

    fun logDirectoryTabViewed() {
        track("directory_tab_viewed")
    }

    fun logRewardsTabViewed() {
        track("rewards_tab_viewed")
    }

    fun logMeTabViewed() {
        track("me_tab_viewed")
    }

}
