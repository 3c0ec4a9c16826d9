package com.norlelio.mall.pyramid4.rewards

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shownTexts
import com.norlelio.stubs.Pyramid4Stubs
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Starts the app past the onboarding, logged in through the gateway as the login screen does, unless [phone] is null. */
internal fun startLoggedIn(phone: String? = "+60123456789", password: String = "Leo12345"): MainActivity {
    likeOnADevice()
    // A cross-tab switch an earlier test in this JVM made would otherwise be delivered again.
    DataRepository.resetInternalData()
    SharedPreferences.isOnBoarded = true
    if (phone != null) {
        SRMManager.memberLogin(phone, password) {}
        settle()
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

internal fun openTab(activity: FragmentActivity, item: Int) {
    activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!.selectedItemId = item
    settle()
}

/** The resumed fragment of type [T] (the last one pushed). */
internal inline fun <reified T : Fragment> top(activity: FragmentActivity): T =
    fragments(activity).filterIsInstance<T>().lastOrNull { it.isResumed }
        ?: throw AssertionError("${T::class.simpleName} not shown; resumed: ${fragments(activity).filter { it.isResumed }.map { it::class.simpleName }}")

/** Taps the view [id] (a LoadingButton through its inner button, as a finger does). */
internal fun Fragment.tap(id: Int) {
    val view = requireView().findViewById<View>(id)!!
    (view.findViewById<View>(R.id.btn) ?: view).performClick()
    settle()
}

internal fun Fragment.type(id: Int, text: String) {
    requireView().findViewById<EditText>(id)!!.setText(text)
    settle(300)
}

/** Taps the shown row or button whose text is [text] (or its nearest clickable parent), inside the view [within] if given. */
internal fun Fragment.tapText(text: String, within: Int? = null) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is android.widget.TextView && v.text?.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    val root = within?.let { requireView().findViewById<View>(it)!! } ?: requireView()
    var view = find(root) ?: throw AssertionError("\"$text\" not shown in ${shownTexts(root)}")
    while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as View
    view.performClick()
    settle()
}

internal fun Fragment.texts() = shownTexts(requireView())

internal fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

internal fun member(phone: String = "60123456789") = Pyramid4Stubs.accounts.getValue(phone)
