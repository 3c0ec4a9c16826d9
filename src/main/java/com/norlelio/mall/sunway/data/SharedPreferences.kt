/*
 * Keeps the signed-in user's session, mobile number, onboarding flag and chosen mall in one
 * private preferences file, opened from App.context the first time this object is used. Each
 * property reads straight from the file, and each setter writes through an edit block that applies
 * on its own, so there is no batching across properties.
 */
package com.norlelio.mall.sunway.data

import android.content.Context
import androidx.core.content.edit
import com.norlelio.mall.sunway.App

object SharedPreferences {

    private const val PREFS_NAME = "com.norlelio.mall.sunway"
    private const val USER_LOGIN_STATUS = "user.login.status"
    private const val USER_TOKEN = "user.access.token"
    private const val USER_MEMBER_ID = "user.member_id"
    private const val USER_MOBILE_NO = "user.mobile.no"
    private const val USER_ON_BOARDED = "user.on.boarded"
    private const val SELECTED_MALL = "selected.mall"

    private val sharedPreferences: android.content.SharedPreferences =
        App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Only the session and onboarding keys are removed, so the mobile number and selected mall
     * survive this call.
     */
    fun clear() = sharedPreferences.edit {
        remove(USER_LOGIN_STATUS)
        remove(USER_TOKEN)
        remove(USER_MEMBER_ID)
        remove(USER_ON_BOARDED)
    }

    /**
     * The getter never yields null, and assigning null stores false.
     */
    var isLoggedIn: Boolean?
        get() = sharedPreferences.getBoolean(USER_LOGIN_STATUS, false)
        set(value) = sharedPreferences.edit { putBoolean(USER_LOGIN_STATUS, value ?: false) }

    /**
     * Storing null here makes SharedPreferences drop the key, so the getter then returns null.
     */
    var accessToken: String?
        get() = sharedPreferences.getString(USER_TOKEN, null)
        set(value) = sharedPreferences.edit { putString(USER_TOKEN, value) }

    var memberId: String?
        get() = sharedPreferences.getString(USER_MEMBER_ID, null)
        set(value) = sharedPreferences.edit { putString(USER_MEMBER_ID, value) }

    var mobileNo: String?
        get() = sharedPreferences.getString(USER_MOBILE_NO, null)
        set(value) = sharedPreferences.edit { putString(USER_MOBILE_NO, value) }

    /**
     * Both an absent value and an assigned null fall back to MallType.PYRAMID.value.
     */
    var selectedMall: String?
        get() = sharedPreferences.getString(SELECTED_MALL, MallType.PYRAMID.value)
        set(value) = sharedPreferences.edit { putString(SELECTED_MALL, value ?: MallType.PYRAMID.value) }

    var isOnBoarded: Boolean?
        get() = sharedPreferences.getBoolean(USER_ON_BOARDED, false)
        set(value) = sharedPreferences.edit { putBoolean(USER_ON_BOARDED, value ?: false) }
}
