/*
 * Stores token strings, login and onboarding flags, a member id and a data timestamp in one
 * private SharedPreferences file, exposed as typed properties of a singleton. Each setter opens an
 * editor and uses apply, so the disk write is asynchronous while later reads already see the new
 * value.
 */
package com.norlelio.mall.pyramid4.services

import android.content.Context
import com.norlelio.mall.pyramid4.App
import java.util.Date

object SharedPreferences {
    private const val PREFS_NAME = "com.norlelio.mall.pyramid4"
    private const val USER_ON_BOARDED = "user.on.boarded"
    private const val USER_MEMBERSHIP = "user.membership"
    private const val USER_LOGIN_STATUS = "user.login.status"
    private const val USER_TOKEN = "user.token"
    private const val HANDS_FREE_TOKEN = "hands.free.token"
    private const val DATA_DATE = "data.date"


    /**
     * Resolved once from App.context, on first access to this object.
     */
    private val sharedPreferences =
        App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Assigning null makes putString remove the key, so the getter returns null again.
     */
    var token: String?
        get() = sharedPreferences?.getString(USER_TOKEN, null)
        set(v) = sharedPreferences?.edit()?.let {
            it.putString(USER_TOKEN, v)
            it.apply()
        } ?: Unit

    var handsFreeToken: String?
        get() = sharedPreferences?.getString(HANDS_FREE_TOKEN, null)
        set(v) = sharedPreferences?.edit()?.let {
            it.putString(HANDS_FREE_TOKEN, v)
            it.apply()
        } ?: Unit

    /**
     * A missing key reads as false, and assigning null stores false rather than removing the key.
     */
    var isLoggedIn: Boolean?
        get() = sharedPreferences?.getBoolean(USER_LOGIN_STATUS, false)
        set(v) = sharedPreferences?.edit()?.let {
            it.putBoolean(USER_LOGIN_STATUS, v ?: false)
            it.apply()
        } ?: Unit

    var memberId: String?
        get() = sharedPreferences?.getString(USER_MEMBERSHIP, null)
        set(v) = sharedPreferences?.edit()?.let {
            it.putString(USER_MEMBERSHIP, v)
            it.apply()
        } ?: Unit

    var isOnBoarded: Boolean?
        get() = sharedPreferences?.getBoolean(USER_ON_BOARDED, false)
        set(v) = sharedPreferences?.edit()?.let {
            it.putBoolean(USER_ON_BOARDED, v ?: false)
            it.apply()
        } ?: Unit

    var dataDate: Date?
        get() {
            // The value is kept as epoch milliseconds, and 0 (the default for a missing key) means
            // no date, so a date exactly at the epoch reads back as null.
            return if ((sharedPreferences?.getLong(DATA_DATE, 0) ?: 0) != 0L)
                Date(sharedPreferences?.getLong(DATA_DATE, 0)!!) else null
        }
        set(v) {
            // Assigning null is ignored and keeps any stored date; only clear removes it.
            if (v != null) {
                sharedPreferences?.edit()?.let {
                    it.putLong(DATA_DATE, v.time)
                    it.apply()
                }
            }
        }

    /**
     * Removes every key in this file, including the onboarding flag and the data date.
     */
    fun clear() {
        sharedPreferences?.edit()?.let {
            it.clear()
            it.apply()
        }
    }
}
