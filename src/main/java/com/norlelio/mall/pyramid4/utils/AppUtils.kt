/*
 * Top-level helpers that read resources, settings and system services through the shared
 * App.context, plus extensions on Lifecycle, Intent, Activity and Fragment. The two availability
 * flags are computed once, when this file's top-level values are first initialized, so App.context
 * must already be set by then. Each Fragment extension delegates to its Activity counterpart
 * through the fragment's activity and returns a fixed fallback when that activity is null.
 */
package com.norlelio.mall.pyramid4.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.norlelio.mall.pyramid4.App
import java.util.Locale

/**
 * Computed once and cached, so later changes to Play services on the device are not seen until the
 * process restarts.
 */
val isGMSAvailable: Boolean = run {
    val availability = GoogleApiAvailability.getInstance()
    val resultCode = availability.isGooglePlayServicesAvailable(App.context)
    resultCode == ConnectionResult.SUCCESS
}

val isHMSAvailable: Boolean = run {
    val availability = HuaweiApiAvailability.getInstance()
    val resultCode = availability.isHuaweiMobileServicesAvailable(App.context)
    // Compares against the HMS ConnectionResult, not the Google one imported above.
    resultCode == com.huawei.hms.api.ConnectionResult.SUCCESS
}

fun getDeviceIdentifier(): String {
    return Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun getColorStateList(@ColorRes id: Int): ColorStateList {
    return ColorStateList.valueOf(getColor(id))
}

fun getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(App.context, id)
}

fun getStringSafely(@StringRes id: Int): String {
    return App.context.getString(id)
}

fun getStringSafely(@StringRes id: Int, vararg formatArgs: Any): String {
    return App.context.getString(id, *formatArgs)
}

fun getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(App.context, id)
}

fun Lifecycle.isResumed(): Boolean {
    return currentState == Lifecycle.State.RESUMED
}

fun Intent.isLaunchedFromHistory(): Boolean {
    // The AND keeps only that one bit, so the check is true whenever the flag is set, whatever
    // other flags are present.
    return this.flags.and(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

fun Activity.checkPermissions(permissions: Array<String>): Boolean {
    // all returns true for an empty array, so asking for no permissions counts as granted.
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

fun Fragment.checkPermissions(permissions: Array<String>): Boolean {
    // Returns false while activity is null, as if permission were denied.
    return activity?.run {
        this.checkPermissions(permissions)
    } ?: false
}

fun Fragment.checkPermission(permission: String): Boolean {
    // Wraps the name in a one-element array and, like the array form, yields false without an
    // activity.
    return activity?.run {
        this.checkPermissions(arrayOf(permission))
    } ?: false
}

// Falls back to "US" when the network country is unknown
val Activity.networkCountryIso: String?
    get() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE)
        // Upper-casing with Locale.US keeps the result independent of the device locale, for
        // example "gb" becomes "GB". A missing service or a null country leaves iso null here.
        val iso = (telephonyManager as? TelephonyManager)?.networkCountryIso?.toUpperCase(Locale.US)
        return if (iso.isNullOrEmpty()) "US" else iso
    }

val Fragment.networkCountryIso: String
    get() {
        // Unlike the Activity version, this is non-null: a detached fragment gets "US", otherwise
        // the activity's value.
        return activity?.run {
            this.networkCountryIso
        } ?: "US"
    }
