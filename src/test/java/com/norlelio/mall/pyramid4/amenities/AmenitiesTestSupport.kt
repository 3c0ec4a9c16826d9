package com.norlelio.mall.pyramid4.amenities

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shownTexts
import org.robolectric.Robolectric

/** Starts the app past the onboarding, logged in (as the login screen does) as the seeded member, unless [phone] is null. */
internal fun startApp(phone: String? = "+60123456789", password: String = "Leo12345"): MainActivity {
    likeOnADevice()
    SharedPreferences.isOnBoarded = true
    if (phone != null) {
        SRMManager.memberLogin(phone, password) {}
        settle()
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    return activity
}

/** The resumed fragment of type [T] (the last one pushed). */
internal inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
    fragments(activity).filterIsInstance<T>().last { it.isResumed }

internal fun Fragment.click(id: Int) = tap(requireView().findViewById<View>(id)!!)

/** Clicks [view], or its first descendant that listens (a LoadingButton passes its listener to its inner button). */
internal fun tap(view: View) {
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    (clickable(view) ?: error("nothing to click in $view")).performClick()
    settle()
}

/** The shown view under [root] whose text is [text]. */
internal fun withText(root: View, text: String): View? = when {
    !root.isShown -> null
    root is TextView && root.text?.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
    else -> null
}

/** Clicks the shown view with [text], or the nearest clickable parent of it. */
internal fun clickText(root: View, text: String) {
    var view: View? = withText(root, text) ?: error("\"$text\" not shown in ${shownTexts(root)}")
    while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    settle()
}

internal fun texts(activity: FragmentActivity) = shownTexts(activity.window.decorView)

internal fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** In the shown Material date picker, taps the day [choose] picks among the enabled days of the month shown, then OK. */
internal fun pickDay(activity: FragmentActivity, choose: (List<TextView>) -> TextView) {
    val picker = fragments(activity).filterIsInstance<MaterialDatePicker<*>>().last()
    val pickerView = picker.requireDialog().window!!.decorView
    val cell = choose(all(pickerView).filterIsInstance<TextView>().filter { it.isEnabled && it.parent is AdapterView<*> })
    val grid = cell.parent as AdapterView<*>
    val position = grid.getPositionForView(cell)
    grid.performItemClick(cell, position, grid.adapter.getItemId(position))
    clickText(pickerView, "OK")
}

/** Lets the stubs' replies arrive until [condition] holds (a chain of calls may take a few rounds), or fails after 10 s. */
internal fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not met in 10 s" }
        settle(300)
    }
}
