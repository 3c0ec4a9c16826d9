/*
 * Holds extension helpers for Android views and Material components. margin relies on
 * layoutParams, which runs its block only when the view's params have the requested type, so
 * margins are skipped for any other params type. Both badge helpers treat a zero count as a
 * request to remove the badge.
 */
package com.norlelio.mall.pyramid4.utils

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.norlelio.mall.pyramid4.App

/**
 * Does nothing if the system service is not an InputMethodManager.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun View.margin(left: Float? = null, top: Float? = null,
                right: Float? = null, bottom: Float? = null) {
    // Only non-null arguments are applied, each one converted with toPx.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = this.toPx() }
        top?.run { topMargin = this.toPx() }
        right?.run { rightMargin = this.toPx() }
        bottom?.run { bottomMargin = this.toPx() }
    }
}
/**
 * The reified T makes the runtime type check possible; null or differently typed params skip the
 * block.
 */
inline fun <reified T: ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if(layoutParams is T) block(layoutParams as T)
}

// Hit test against the view's screen bounds shifted up by half of its height
fun View.contains(rx: Float, ry: Float): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // For example, a view at screen y 400 with height 100 gives halfHeight 50, so the tested
    // rectangle spans y 350 to 450; touch coordinates are truncated to Int.
    val halfHeight = Rect(location[0], location[1], location[0] + width, location[1] + height).height() / 2
    val top = location[1] - halfHeight
    return Rect(
            location[0],
            top,
            location[0] + width, top + height
    ).contains(rx.toInt(), ry.toInt())
}

fun BottomNavigationView.updateBadgeCount(@IdRes menuItemId: Int, count: Int) {
    // Any non-zero count is shown, negative counts included.
    if(count != 0)
        getOrCreateBadge(menuItemId).number = count
    else removeBadge(menuItemId)
}

fun TabLayout.Tab.updateBadgeCount(count: Int) {
    if(count != 0)
        getOrCreateBadge().number = count
    else removeBadge()
}

fun ImageView.grayOut() {
    val matrix = ColorMatrix()
    // Saturation 0 maps colors to grayscale; setting the filter replaces any existing one.
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    colorFilter = filter
}

/**
 * Uses the application context from App and starts animating at once; each call returns a new
 * drawable.
 */
fun getLoadingAnimation() = CircularProgressDrawable(App.context).apply {
    strokeWidth = 5f
    centerRadius = 30f
    start()
}
