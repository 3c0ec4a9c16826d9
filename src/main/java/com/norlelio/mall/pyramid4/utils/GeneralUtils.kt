/*
 * Shared helpers for login and profile state, main-thread posting, Bundle building, analytics
 * screen logging and push-token refresh. Login and profile state are read from DataRepository's
 * current values on every access, so they reflect whatever was last stored there.
 * refreshFirebaseToken is the only helper that writes: it stores the new token in DataRepository
 * and passes it to SRMManager.
 */
package com.norlelio.mall.pyramid4.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

val isLoggedIn: Boolean
    get() = DataRepository.isLoggedIn.value ?: false

val isProfileComplete: Boolean
    get() {
        // A missing member yields false: at least one of nric or passport must be non-empty.
        val user = DataRepository.member.value
        return !user?.nric.isNullOrEmpty() || !user?.passport.isNullOrEmpty()
    }

val handler: Handler
    get() = Handler(Looper.getMainLooper())

/**
 * Swaps the arguments so the Runnable can be written as a trailing lambda, e.g.
 * handler.postDelayed(500) { ... }.
 */
fun Handler.postDelayed(delayMillis: Long, r: Runnable) = postDelayed(r, delayMillis)

fun logOnFailure(t: Throwable) = Log.e("onFailure", t.localizedMessage?.toString(), t)

fun Map<String, Any?>.toBundle(): Bundle {
    val params: MutableList<Pair<String, Any?>> = mutableListOf()
    this.forEach {
        params.add(it.key to it.value)
    }
    // bundleOf accepts null values but throws for value types a Bundle cannot hold.
    return bundleOf(*params.toTypedArray())
}

fun Fragment.logScreenView() {
    // The screen name is the fragment's class simple name; SCREEN_CLASS is null when the fragment
    // has no activity.
    val params = mapOf(
        Param.SCREEN_NAME to this.javaClass.simpleName,
        Param.SCREEN_CLASS to activity?.localClassName
    ).toBundle()
    FirebaseAnalytics.getInstance(App.context)
        .logEvent(Event.SCREEN_VIEW, params)
    // Also leaves a Crashlytics breadcrumb so crash reports show the last screens visited.
    FirebaseCrashlytics.getInstance().log(this.javaClass.simpleName)
}

fun refreshFirebaseToken(): Task<String> {
    // addOnCompleteListener returns the same Task, so callers can attach their own listeners to
    // the token fetch.
    return FirebaseMessaging.getInstance().token.addOnCompleteListener {
        if (!it.isSuccessful) {
            Log.d("FirebaseMessaging", "Fetching FCM registration token failed", it.exception)
            return@addOnCompleteListener
        }

        // Get new FCM registration token
        val fcmKey = it.result
        Log.d("FirebaseMessaging", "GetInstanceId Ok")
        // The token is stored before it is sent, so other readers see it even if the device-info
        // update fails; the empty lambda ignores that update's outcome.
        DataRepository.pushToken.value = fcmKey
        SRMManager.updateDeviceInfo(fcmKey) { }
    }
}
